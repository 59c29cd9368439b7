/*
 * Lists the student's class packages from the learning-progress API and opens ShareActivity for
 * the tapped one. setupContent wires the pull-to-refresh layout, the recycler view and the
 * adapter, shows the status view as loading, and then calls onRefresh itself for the first load.
 * On each refresh's result, onRefresh ends the refresh and switches the status view to a
 * no-lessons or server-error state, which the adapter uses as its empty view. A tapped item is
 * passed to ShareActivity as a serializable extra.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.EmptyStateClickListener;
import app.lesson.adapter.ShareClassPackageAdapter;
import app.ids.EmptyStateView;
import app.widget.ToastHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.GalnoViaRecyclerView;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class ShareListActivity extends BaseActivity implements OnRefreshListener, OnItemClickListener {
    /**
     * Created lazily by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Created with the activity, so it already exists when setupContent attaches it.
     */
    public final ShareClassPackageAdapter adapter = new ShareClassPackageAdapter();

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_list);

        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ShareListActivity.this.finish();
                }
            });
        }

        SmartRefreshLayout refreshView = (GalnoViaRefreshView) findCachedView(ViewIds.bingo_talk_refresh_view);
        // Pull-to-refresh is on and load-more is off, so each load replaces the whole list through
        // setList.
        if (refreshView != null) refreshView.setEnableRefresh(true);
        SmartRefreshLayout refreshView1 = (GalnoViaRefreshView) findCachedView(ViewIds.bingo_talk_refresh_view);
        if (refreshView1 != null) refreshView1.setEnableLoadMore(false);
        SmartRefreshLayout refreshView2 = (GalnoViaRefreshView) findCachedView(ViewIds.bingo_talk_refresh_view);
        if (refreshView2 != null) refreshView2.setOnRefreshListener(this);

        RecyclerView recycler_view = (GalnoViaRecyclerView) findCachedView(ViewIds.recycler_view);
        if (recycler_view != null) recycler_view.setHasFixedSize(true);
        RecyclerView recycler_view1 = (GalnoViaRecyclerView) findCachedView(ViewIds.recycler_view);
        if (recycler_view1 != null) recycler_view1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        RecyclerView recycler_view2 = (GalnoViaRecyclerView) findCachedView(ViewIds.recycler_view);
        if (recycler_view2 != null) recycler_view2.setAdapter(adapter);

        // statusView is the adapter's empty view, so whatever status it holds is visible only
        // while the list has no items.
        adapter.setEmptyView(statusView);
        adapter.setOnItemClickListener(this);
        statusView.setStatus(EmptyStateView.Status.STATUS_LOADING);

        GalnoViaRefreshView bingo_talk_refresh_view = (GalnoViaRefreshView) findCachedView(ViewIds.bingo_talk_refresh_view);
        // Calls the refresh handler directly for the first load; onRefresh does not use the layout
        // argument.
        onRefresh(bingo_talk_refresh_view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // getItemOrNull returns null for a position outside the current list, in which case
        // nothing opens.
        ClassPackageEntity classPackageEntity = (ClassPackageEntity) adapter.getItemOrNull(position);
        if (classPackageEntity != null) {
            // The extra key must match the one ShareActivity reads, and ClassPackageEntity travels
            // as a Serializable.
            startActivity(
                new Intent(this, ShareActivity.class)
                    .putExtra("EXTRA_CLASS_PACKAGE_ENTITY", classPackageEntity)
            );
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each refresh makes a new subscription; every branch ends the refresh, passing true only
        // for a successful response.
        ServiceApi.getLearningProgress(getApplicationContext()).subscribe(new BaseObserver<BaseResponse<ArrayList<ClassPackageEntity>>>(getApplicationContext()) {
            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                SmartRefreshLayout refreshView = (GalnoViaRefreshView) ShareListActivity.this.findCachedView(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) refreshView.finishRefresh(false);
                // Network or parsing failures show the server-error state.
                statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
            }

            @Override
            public void onSuccess(BaseResponse<ArrayList<ClassPackageEntity>> arrayListBaseResponse) {
                if (arrayListBaseResponse.isSuccess()) {
                    SmartRefreshLayout refreshView = (GalnoViaRefreshView) ShareListActivity.this.findCachedView(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) refreshView.finishRefresh(true);
                    // The no-lessons state and its purchase button are set before the data reaches
                    // the adapter, and they are seen only if the list is empty.
                    statusView.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS);
                    statusView.setActionButton("去购课", new EmptyStateClickListener(ShareListActivity.this));
                    ArrayList<ClassPackageEntity> payload = arrayListBaseResponse.getData();
                    // A null payload keeps whatever list is already shown.
                    if (payload != null) {
                        adapter.setList(payload);
                    }
                } else {
                    // A response flagged unsuccessful shows its message as a toast, followed by
                    // the server-error state.
                    ToastHelper.showToast(ShareListActivity.this.getApplicationContext(), arrayListBaseResponse.getMessage());
                    SmartRefreshLayout refreshView = (GalnoViaRefreshView) ShareListActivity.this.findCachedView(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) refreshView.finishRefresh(false);
                    statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                }
            }
        });
    }

    /**
     * A field initializer, so it exists before setupContent runs even though it is declared after
     * it; it is built with the application instance as context.
     */
    public final EmptyStateView statusView = new EmptyStateView(GalnoViaApplication.getInstance());

    /**
     * Caches lookups by id; a null result is stored but looked up again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
