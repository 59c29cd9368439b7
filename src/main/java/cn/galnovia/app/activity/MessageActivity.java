/*
 * Shows a list of messages with pull-to-refresh, and opens a details screen when a message is
 * tapped. setupContent wires the toolbar, refresh view, RecyclerView and adapter, shows the
 * loading state, then calls autoRefresh, which leads to onRefresh. onRefresh requests the list
 * through ServiceApi.getNotices and passes the result to MessageListObserver. The observer fills
 * the shared adapter, updates the shared statusLayout and ends the refresh animation. Views are
 * found through findCachedView, so setupContent must set the layout before any lookup.
 */
package cn.galnovia.app.activity;

import app.ids.EmptyStateView;
import app.ids2.ViewIds;
import app.lesson.adapter.MessageAdapter;
import app.widget.ToastHelper;
import app.api.BaseObserver;
import app.api.ServiceApi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.MessageEntity;
import cn.galnovia.network.entity.MessageListInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.GalnoViaRecyclerView;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MessageActivity extends BaseActivity implements OnRefreshListener, OnItemClickListener {
    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    public HashMap viewCache;
    /**
     * Built once from the application instance and installed as the adapter's empty view, so its
     * status is what shows whenever the list has no rows.
     */
    public final EmptyStateView statusLayout;
    public final MessageAdapter adapter;

    /**
     * Both collaborators exist from construction, before setupContent, MessageListObserver or
     * onItemClick use them.
     */
    public MessageActivity() {
        GalnoViaApplication application = GalnoViaApplication.getInstance();
        this.statusLayout = new EmptyStateView(application);
        this.adapter = new MessageAdapter();
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override // cn.galnovia.app.activity.BaseActivity
    public void setupContent(Bundle bundle) {
        // Must come first, because findCachedView relies on findViewById, which finds nothing
        // until the layout is set.
        setContentView((int) R.layout.activity_message);
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        Toolbar toolbar2 = (Toolbar) findCachedView(ViewIds.toolbar);
        if (toolbar2 != null) {
            toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MessageActivity.this.finish();
                }
            });
        }
        GalnoViaRefreshView galnoViaRefreshView = (GalnoViaRefreshView) findCachedView(ViewIds.bingo_talk_refresh_view);
        if (galnoViaRefreshView != null) {
            galnoViaRefreshView.setEnableRefresh(true);
        }
        // Only pull-to-refresh is enabled; with load-more off, the whole list comes from one
        // request.
        GalnoViaRefreshView galnoViaRefreshView2 = (GalnoViaRefreshView) findCachedView(ViewIds.bingo_talk_refresh_view);
        if (galnoViaRefreshView2 != null) {
            galnoViaRefreshView2.setEnableLoadMore(false);
        }
        GalnoViaRefreshView galnoViaRefreshView3 = (GalnoViaRefreshView) findCachedView(ViewIds.bingo_talk_refresh_view);
        if (galnoViaRefreshView3 != null) {
            // The listener is this activity; its onRefresh below is what requests the
            // message list.
            galnoViaRefreshView3.setOnRefreshListener(this);
        }
        GalnoViaRecyclerView galnoViaRecyclerView = (GalnoViaRecyclerView) findCachedView(ViewIds.recycler_view);
        if (galnoViaRecyclerView != null) {
            galnoViaRecyclerView.setHasFixedSize(true);
        }
        GalnoViaRecyclerView galnoViaRecyclerView2 = (GalnoViaRecyclerView) findCachedView(ViewIds.recycler_view);
        if (galnoViaRecyclerView2 != null) {
            galnoViaRecyclerView2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        }
        GalnoViaRecyclerView galnoViaRecyclerView3 = (GalnoViaRecyclerView) findCachedView(ViewIds.recycler_view);
        if (galnoViaRecyclerView3 != null) {
            galnoViaRecyclerView3.setAdapter(this.adapter);
        }
        this.adapter.setEmptyView(this.statusLayout);
        this.adapter.setOnItemClickListener(this);
        // While the adapter is still empty, this loading state shows through the empty view until
        // MessageListObserver replaces it.
        this.statusLayout.setStatus(EmptyStateView.Status.STATUS_LOADING);
        // Starts a refresh at once with no drag offset and with animationOnly false, so the
        // refresh listener fires and onRefresh sends the first request.
        GalnoViaRefreshView galnoViaRefreshView4 = (GalnoViaRefreshView) findCachedView(ViewIds.bingo_talk_refresh_view);
        if (galnoViaRefreshView4 != null) {
            galnoViaRefreshView4.autoRefresh(0, 0, 0.0f, false);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebinds every row from the adapter's current list when the user returns, for example
        // from MessageDetailsActivity; no new request is made.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // getItemOrNull gives null for a position outside the list, and the tap is then ignored.
        MessageEntity entity = this.adapter.getItemOrNull(i);
        if (entity != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) entity, "this");
            MessageDetailsActivity.pendingMessage = entity;
            // The entity travels as a Serializable extra under EXTRA_MESSAGE_ENTITY, which is the
            // key MessageDetailsActivity reads back; it is also stored in that class's static
            // pendingMessage.
            startActivity(new Intent(this, MessageDetailsActivity.class).putExtra("EXTRA_MESSAGE_ENTITY", entity));
        }
    }

    /**
     * Returns the view for an id, looking it up once and then reusing it. A null result is stored
     * too, but get then returns null, so the next call searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Handles one getMessages response. Every outcome calls finishRefresh on the refresh view, with true only
     * for a successful response.
     */
    public static final class MessageListObserver extends BaseObserver {
        /**
         * The activity whose adapter, statusLayout and refresh view this observer updates.
         */
        public final MessageActivity activity;

        public MessageListObserver(MessageActivity messageActivity, Context context) {
            super(context);
            this.activity = messageActivity;
        }

        @Override
        public void onFailure(Throwable th) {
            // Shows the error through the empty view and ends the refresh as failed; a null
            // throwable instead ends in the Kotlin null-check exception.
            if (th != null) {
                th.printStackTrace();
                this.activity.statusLayout.setError(th);
                GalnoViaRefreshView galnoViaRefreshView = (GalnoViaRefreshView) this.activity.findCachedView(ViewIds.bingo_talk_refresh_view);
                if (galnoViaRefreshView != null) {
                    galnoViaRefreshView.finishRefresh(false);
                    return;
                }
                return;
            }
            Intrinsics.checkParameterIsNotNull(th, "e");
            throw null;
        }

        @Override
        public void onSuccess(Object obj) {
            BaseResponse baseResponse = (BaseResponse) obj;
            if (baseResponse == null) {
                Intrinsics.checkParameterIsNotNull(baseResponse, "t");
                throw null;
            } else if (baseResponse.isSuccess()) {
                // This is set before the list is filled, and because statusLayout is the empty
                // view, it is seen only if the list stays empty. For example, content with 3
                // entries shows 3 rows, while an empty content list shows the no-message state.
                this.activity.statusLayout.setStatus(EmptyStateView.Status.STATUS_NO_MESSAGE);
                MessageListInfo messageListInfo = (MessageListInfo) baseResponse.getData();
                // When data or content is null, the adapter keeps its previous rows.
                if (messageListInfo != null) {
                    ArrayList<MessageEntity> content = messageListInfo.getContent();
                    if (content != null) {
                        this.activity.adapter.setList(content);
                    }
                }
                GalnoViaRefreshView galnoViaRefreshView = (GalnoViaRefreshView) this.activity.findCachedView(ViewIds.bingo_talk_refresh_view);
                if (galnoViaRefreshView != null) {
                    galnoViaRefreshView.finishRefresh(true);
                }
            } else {
                // A response that arrives but is not a success shows the server's message as a
                // toast, ends the refresh as failed and switches the empty view to the
                // server-error state.
                ToastHelper.showToast(this.activity.getApplicationContext(), baseResponse.getMessage());
                GalnoViaRefreshView galnoViaRefreshView2 = (GalnoViaRefreshView) this.activity.findCachedView(ViewIds.bingo_talk_refresh_view);
                if (galnoViaRefreshView2 != null) {
                    galnoViaRefreshView2.finishRefresh(false);
                }
                this.activity.statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull or autoRefresh sends a new getNotices request with the application context and
        // a fresh MessageListObserver. A null refreshLayout ends in the Kotlin null-check
        // exception, and nothing is sent.
        if (refreshLayout != null) {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) applicationContext, "applicationContext");
            Observable<BaseResponse<MessageListInfo>> messages = ServiceApi.getNotices(applicationContext);
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) applicationContext2, "applicationContext");
            messages.subscribe(new MessageListObserver(this, applicationContext2));
            return;
        }
        Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
        throw null;
    }
}
