/*
 * Shows the class packages returned by getLearningProgress in a list with pull-to-refresh, and
 * opens a package's schedule screen when a child view of its row is tapped. setupContent wires the
 * refresh view to onRefresh and installs the empty-state view in loading status. It then calls
 * onRefresh itself for the first load. Each refresh subscribes a new ClickListener, which ends the
 * refresh and then either fills the adapter or moves the empty view to no-lessons, server-error or
 * error status.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ui.callback.OpenScheduleClassStoreAction;
import app.lesson.adapter.ScheduleAdapter;
import app.ids.EmptyStateView;
import app.widget.ToastHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class ScheduleActivity extends BaseActivity implements OnRefreshListener, OnItemChildClickListener {

    /**
     * Built from the application instance so it can be created in the constructor before this
     * activity has a content view; it serves as the adapter's empty view.
     */
    public final EmptyStateView statusLayout;
    public final ScheduleAdapter adapter;

    /**
     * Id-to-view cache used by findCachedView.
     */
    public HashMap viewCache;

    public ScheduleActivity() {
        GalnoViaApplication.Companion companion = GalnoViaApplication.Companion;
        statusLayout = new EmptyStateView(GalnoViaApplication.getInstance());
        adapter = new ScheduleAdapter();
    }

    public static final void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScheduleActivity.class));
    }

    @Override
    public void setupContent(Bundle bundle) {
        setContentView(R.layout.activity_schedule);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ScheduleActivity.this.finish();
                }
            });
        }
        setNavigationColor(Color.parseColor("#F5A623"));
        // The same refresh view is looked up three times; after the first lookup findCachedView
        // returns the stored view. Pull-to-refresh is on and load-more is off, since onRefresh
        // fetches the whole list in one request with no paging.
        SmartRefreshLayout setEnableRefresh = (GalnoViaRefreshView) findCachedView(R.id.bingo_talk_refresh_view);
        if (setEnableRefresh != null) {
            setEnableRefresh.setEnableRefresh(true);
        }
        SmartRefreshLayout setEnableLoadMore = (GalnoViaRefreshView) findCachedView(R.id.bingo_talk_refresh_view);
        if (setEnableLoadMore != null) {
            setEnableLoadMore.setEnableLoadMore(false);
        }
        SmartRefreshLayout setOnRefreshListener = (GalnoViaRefreshView) findCachedView(R.id.bingo_talk_refresh_view);
        if (setOnRefreshListener != null) {
            setOnRefreshListener.setOnRefreshListener(this);
        }
        RecyclerView recyclerView = (GalnoViaRecyclerView) findCachedView(R.id.recycler_view);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = (GalnoViaRecyclerView) findCachedView(R.id.recycler_view);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        }
        RecyclerView recyclerView3 = (GalnoViaRecyclerView) findCachedView(R.id.recycler_view);
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(this.adapter);
        }
        // The empty view is attached and set to loading before the first request, so the list
        // shows a loading state until the reply arrives.
        ScheduleAdapter scheduleAdapter = this.adapter;
        EmptyStateView emptyStateView = this.statusLayout;
        scheduleAdapter.setEmptyView(emptyStateView);
        emptyStateView.setStatus(EmptyStateView.Status.STATUS_LOADING);
        this.adapter.setOnItemChildClickListener(this);
        // SmartRefreshLayout 2 never refreshes from autoRefresh(0, 0, ...) (a 0 ms pull counts as
        // cancelled, and it has no header here), so the first load calls onRefresh itself.
        onRefresh((GalnoViaRefreshView) findCachedView(R.id.bingo_talk_refresh_view));
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The layout argument is not used, and the reply handler finds the refresh view again by
        // id. Each call sends a fresh request and subscribes a new ClickListener.
        Context applicationContext = getApplicationContext();
        Observable<BaseResponse<ArrayList<ClassPackageEntity>>> subscribeOn = ServiceApi.getLearningProgress(applicationContext);
        Context applicationContext2 = getApplicationContext();

        subscribeOn.subscribe(new ClickListener(applicationContext2));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The schedule button's package is read at the tapped position, and a null item opens
        // nothing.
        ClassPackageEntity item = (ClassPackageEntity) this.adapter.getItemOrNull(i);
        if (item != null) {
            ScheduleTimeActivity.start(this, item);
        }
    }

    /**
     * Checks viewCache first and otherwise calls findViewById and stores the result. A null result
     * is stored but reads back as a miss, so it is looked up again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Answers the package list; it hands itself to the empty state's "去购课" action, which opens
     * the store from its activity.
     */
    public final class ClickListener extends BaseObserver<BaseResponse<ArrayList<ClassPackageEntity>>> {
        public final ScheduleActivity activity = ScheduleActivity.this;

        public ClickListener(Context context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable th) {
            // On a transport failure the refresh ends as failed and the empty view shows the
            // error, while the adapter's current items stay as they were.
            th.printStackTrace();
            SmartRefreshLayout refreshLayout = (GalnoViaRefreshView) ScheduleActivity.this.findCachedView(R.id.bingo_talk_refresh_view);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
            }
            ScheduleActivity.this.statusLayout.setError(th);
        }

        @Override
        public void onSuccess(BaseResponse<ArrayList<ClassPackageEntity>> baseResponse) {
            if (baseResponse.isSuccess()) {
                SmartRefreshLayout refreshLayout = (GalnoViaRefreshView) ScheduleActivity.this.findCachedView(R.id.bingo_talk_refresh_view);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
                Collection data = baseResponse.getData();
                // Null or empty data switches the empty view to no-lessons and adds a 去购课 button
                // bound to OpenScheduleClassStoreAction. Non-null data, even an empty list, then
                // replaces the adapter's items. An empty list clears the rows, while null data
                // leaves the previous items in place.
                if (data == null || data.isEmpty()) {
                    ScheduleActivity.this.statusLayout.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS);
                    ScheduleActivity.this.statusLayout.setActionButton("去购课", new OpenScheduleClassStoreAction(ScheduleActivity.this));
                }
                ArrayList<ClassPackageEntity> data2 = baseResponse.getData();
                if (data2 != null) {
                    ScheduleActivity.this.adapter.setNewInstance(data2);
                    return;
                }
                return;
            }
            // A reply the server marks unsuccessful shows its message, switches the empty view to
            // server-error and ends the refresh as failed, keeping the existing items.
            ToastHelper.showToast(ScheduleActivity.this.getApplicationContext(), baseResponse.getMessage());
            ScheduleActivity.this.statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
            SmartRefreshLayout refreshLayout2 = (GalnoViaRefreshView) ScheduleActivity.this.findCachedView(R.id.bingo_talk_refresh_view);
            if (refreshLayout2 != null) {
                refreshLayout2.finishRefresh(false);
            }
        }
    }
}
