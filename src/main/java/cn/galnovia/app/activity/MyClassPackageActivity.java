/*
 * Shows the user's class packages in a pull-to-refresh list. The constructor builds the adapter
 * and an EmptyStateView from the application instance. setupContent wires the toolbar, refresh
 * view, list and adapter, marks the empty view as loading and ends by starting an automatic
 * refresh on the refresh view whose listener is this activity. Each refresh issues a single
 * getLearningProgress request, and its observer fills the adapter and sets the empty view's status
 * and the refresh result. Item child clicks turn a package row into a scheduling or
 * completed-lessons screen.
 */
package cn.galnovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ids.EmptyStateView;
import app.ids2.ViewIds;
import app.ui.callback.OpenMyClassStoreAction;
import app.lesson.adapter.ClassPackageAdapter;
import app.widget.ToastHelper;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.GalnoViaRecyclerView;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists class packages. onRefresh runs the package request, and onItemChildClick handles clicks
 * on item views.
 */
public final class MyClassPackageActivity extends BaseActivity implements OnRefreshListener, OnItemChildClickListener {
    /**
     * Created with the activity and reused for every refresh; setNewData replaces its whole list.
     */
    public final ClassPackageAdapter adapter = new ClassPackageAdapter();

    /**
     * Serves as the adapter's empty view, so its status is what the user sees whenever the list
     * holds no items.
     */
    public final EmptyStateView statusLayout;

    public HashMap viewCache;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_class_package);
        setSupportActionBar((Toolbar) getCachedView(ViewIds.toolbar));

        {
            Toolbar _toolbar_toolbar = (Toolbar) getCachedView(ViewIds.toolbar);
            if (_toolbar_toolbar != null) {
                _toolbar_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The toolbar's navigation icon closes this screen.
                        finish();
                    }
                });
            }
        }

        {
            GalnoViaRefreshView _bingo_talk_refresh_view_bingo_talk_refresh_view = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
            if (_bingo_talk_refresh_view_bingo_talk_refresh_view != null) {
                _bingo_talk_refresh_view_bingo_talk_refresh_view.setEnableRefresh(true);
            }
        }

        {
            GalnoViaRefreshView _bingo_talk_refresh_view_bingo_talk_refresh_view = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
            if (_bingo_talk_refresh_view_bingo_talk_refresh_view != null) {
                // Only pull-to-refresh is enabled; with load-more off, each refresh reloads the
                // full package list in one request.
                _bingo_talk_refresh_view_bingo_talk_refresh_view.setEnableLoadMore(false);
            }
        }

        {
            GalnoViaRefreshView _bingo_talk_refresh_view_bingo_talk_refresh_view = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
            if (_bingo_talk_refresh_view_bingo_talk_refresh_view != null) {
                _bingo_talk_refresh_view_bingo_talk_refresh_view.setOnRefreshListener(this);
            }
        }

        {
            GalnoViaRecyclerView _recycler_view_recyclerview = (GalnoViaRecyclerView) getCachedView(ViewIds.recycler_view);
            if (_recycler_view_recyclerview != null)
                _recycler_view_recyclerview.setHasFixedSize(true);
        }
        {
            GalnoViaRecyclerView _recycler_view_recyclerview = (GalnoViaRecyclerView) getCachedView(ViewIds.recycler_view);
            if (_recycler_view_recyclerview != null)
                _recycler_view_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        }
        {
            GalnoViaRecyclerView _recycler_view_recyclerview = (GalnoViaRecyclerView) getCachedView(ViewIds.recycler_view);
            if (_recycler_view_recyclerview != null)
                _recycler_view_recyclerview.setAdapter(this.adapter);
        }
        {
            // Attached before any response so the loading status set below is visible while the
            // list is still empty.
            this.adapter.setEmptyView(this.statusLayout);
        }
        {
            this.adapter.setOnItemChildClickListener(this);
        }
        {
            // Stays until the first response replaces it with the no-lessons, server-error or
            // error state.
            this.statusLayout.setStatus(EmptyStateView.Status.STATUS_LOADING);
        }
        ((GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view)).autoRefresh(0, 0, 0.0F, false);
    }

    public View getCachedView(int viewId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view2 = (View) this.viewCache.get(Integer.valueOf(viewId));
        View view1 = view2;
        if (view2 == null) {
            view1 = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view1);
        }
        return view1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
            throw null;
        }
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");

        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");

        // The observer uses the raw BaseObserver type, so onSuccess receives Object and casts it
        // to the package-list response.
        ServiceApi.getLearningProgress(applicationContext).subscribe(new BaseObserver(applicationContext2) {
            @Override
            public void onSuccess(Object x) {
                BaseResponse<ArrayList<ClassPackageEntity>> t = (BaseResponse<ArrayList<ClassPackageEntity>>) x;
                if (t == null) {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    throw null;
                }
                if (t.isSuccess()) {
                    // Set on every successful response before the data is looked at; it only shows
                    // when the returned list leaves the adapter empty.
                    statusLayout.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS);
                    // The empty view also gets a labelled action button wired to
                    // OpenMyClassStoreAction with this activity.
                    statusLayout.setActionButton("去购课", new OpenMyClassStoreAction(MyClassPackageActivity.this));
                    GalnoViaRefreshView _bingo_talk_refresh_view_bingo_talk_refresh_view = (GalnoViaRefreshView) MyClassPackageActivity.this.getCachedView(ViewIds.bingo_talk_refresh_view);
                    if (_bingo_talk_refresh_view_bingo_talk_refresh_view != null)
                        _bingo_talk_refresh_view_bingo_talk_refresh_view.finishRefresh(true);
                    ArrayList<ClassPackageEntity> data = t.getData();
                    // A null list keeps whatever the adapter already shows, while an empty list
                    // clears it and reveals the empty view.
                    if (data != null) {
                        MyClassPackageActivity.this.adapter.setNewData(data);
                    }
                } else {
                    // An unsuccessful response shows the server message, leaves the current list
                    // in place and marks the refresh as failed.
                    ToastHelper.showToast(MyClassPackageActivity.this.getApplicationContext(), t.getMessage());
                    statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                    GalnoViaRefreshView _bingo_talk_refresh_view_bingo_talk_refresh_view = (GalnoViaRefreshView) MyClassPackageActivity.this.getCachedView(ViewIds.bingo_talk_refresh_view);
                    if (_bingo_talk_refresh_view_bingo_talk_refresh_view != null) {
                        _bingo_talk_refresh_view_bingo_talk_refresh_view.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (e == null) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    throw null;
                }
                e.printStackTrace();
                // The empty view renders the exception, which is visible only if the adapter holds
                // no earlier data.
                statusLayout.setError(e);
                GalnoViaRefreshView _bingo_talk_refresh_view_bingo_talk_refresh_view = (GalnoViaRefreshView) MyClassPackageActivity.this.getCachedView(ViewIds.bingo_talk_refresh_view);
                if (_bingo_talk_refresh_view_bingo_talk_refresh_view != null)
                    _bingo_talk_refresh_view_bingo_talk_refresh_view.finishRefresh(false);
            }
        });
    }

    public MyClassPackageActivity() {
        // Runs before onCreate, so the empty view is created with the application instance as its
        // context rather than the activity.
        GalnoViaApplication galnoViaApplication = GalnoViaApplication.getInstance();
        statusLayout = new EmptyStateView(galnoViaApplication);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        // getItemOrNull yields null for a position outside the list, so such a click is ignored.
        ClassPackageEntity entity = (ClassPackageEntity) adapter.getItemOrNull(position);
        if (entity != null) {
            Integer num;
            if (view != null) {
                num = Integer.valueOf(view.getId());
            } else {
                num = null;
            }
            // tv_reservation_class opens scheduling for the package and tv_class_package_details
            // opens its completed lessons with the package as extra; a null view gives a null id
            // and, like any other id, matches neither.
            if (num == null || num.intValue() != R.id.tv_reservation_class) {
                if (num != null && num.intValue() == R.id.tv_class_package_details)
                    startActivity(new Intent(this, CompletedLessonsActivity.class)
                            .putExtra("EXTRA_CLASS_PACKAGE_ENTITY", entity));
            } else {
                ScheduleTimeActivity.start(this, entity);
            }
        }
    }
}
