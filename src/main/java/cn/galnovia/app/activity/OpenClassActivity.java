/*
 * Shows a paged list of open-class lessons from ServiceApi.getOpenCourses in an OpenClassAdapter,
 * with pull-to-refresh and load-more on the bingo_talk_refresh_view. setupContent wires the
 * toolbar, the refresh listeners, the recycler view and the empty-state view, then calls onRefresh
 * itself to load page 1. onRefresh replaces the adapter data and resets pageNumber. onLoadMore
 * moves pageNumber forward before its request, appends on success and steps back on failure. Item
 * clicks open OpenClassDetailsActivity, and getCachedView looks up each view once and keeps it in
 * viewCache.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.lesson.adapter.OpenClassAdapter;
import app.ids.EmptyStateView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.LessonsListInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaRecyclerView;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OpenClassActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
        OnItemClickListener {

    /**
     * Attached to the recycler view in setupContent. Refresh replaces its whole list, and
     * load-more appends to it.
     */
    public final OpenClassAdapter lessonAdapter = new OpenClassAdapter();
    /**
     * Built in the constructor with the application instance as its context, so it exists before
     * setupContent makes it the adapter's empty view and sets its loading status.
     */
    public EmptyStateView statusLayout;
    /**
     * One-based page index sent to the server. onRefresh resets it to 1. onLoadMore adds one
     * before its request and subtracts one on failure, so a retry asks for the same page again.
     */
    public int pageNumber = 1;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        // The layout must be set before any getCachedView call, because lookups go through
        // findViewById.
        setContentView(R.layout.activity_open_class);
        setSupportActionBar((Toolbar) getCachedView(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) getCachedView(ViewIds.toolbar);
        if (toolbar != null) {
            // The toolbar's navigation icon simply closes this screen.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    OpenClassActivity.this.finish();
                }
            });
        }
        // Refresh and load-more are both enabled, and this activity listens for both.
        SmartRefreshLayout galnoViaRefreshView = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
        if (galnoViaRefreshView != null) {
            galnoViaRefreshView.setEnableRefresh(true);
        }
        if (((GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view)) != null) {
            ((GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view)).setEnableLoadMore(true);
        }

        if (((GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view)) != null) {
            ((GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view)).setOnRefreshListener(this);
        }
        if (((GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view)) != null) {
            ((GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view)).setOnLoadMoreListener(this);
        }
        // The list uses a vertical LinearLayoutManager built from the application context and
        // shows lessonAdapter.
        GalnoViaRecyclerView recyclerView = (GalnoViaRecyclerView) getCachedView(ViewIds.recycler_view);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        if (((GalnoViaRecyclerView) getCachedView(ViewIds.recycler_view)) != null) {
            ((GalnoViaRecyclerView) getCachedView(ViewIds.recycler_view)).setLayoutManager(new LinearLayoutManager(OpenClassActivity.this.getApplicationContext()));
        }
        if (((GalnoViaRecyclerView) getCachedView(ViewIds.recycler_view)) != null) {
            ((GalnoViaRecyclerView) getCachedView(ViewIds.recycler_view)).setAdapter(lessonAdapter);
        }
        // The empty view starts in the loading state and changes only when the first refresh
        // answers with no lessons or with a server error.
        lessonAdapter.setEmptyView(statusLayout);
        lessonAdapter.setOnItemClickListener(this);
        statusLayout.setStatus(EmptyStateView.Status.STATUS_LOADING);
        GalnoViaRefreshView pullRefreshView = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
        // The first load calls onRefresh directly with the refresh view. A missing view fails this
        // check here, before it can reach onRefresh's own null check.
        Intrinsics.checkExpressionValueIsNotNull(pullRefreshView, "bingo_talk_refresh_view");
        onRefresh(pullRefreshView);

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
            throw null;
        }
        // The page number goes up before the request. For example, after a refresh pageNumber is
        // 1, so this asks for page 2 with pageSize 10.
        pageNumber++;
        Context applicationContext = getApplicationContext();
        ParamsBuilder params = new ParamsBuilder(null, 1, null);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(10));
        // getOpenCourses gets the same pageNumber and pageSize keys as onRefresh. Only the page
        // number differs.
        Observable<BaseResponse<LessonsListInfo>> observable = ServiceApi.getOpenCourses(applicationContext, params);
        Context context = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
        observable.subscribe(new BaseObserver<BaseResponse<LessonsListInfo>>(context) {
            @Override
            public void onSuccess(final BaseResponse<LessonsListInfo> t) {
                if (t == null) {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    throw null;
                }
                if (t.isSuccess()) {
                    LessonsListInfo lessonsListInfo = t.getData();
                    ArrayList<LessonEntity> content = lessonsListInfo != null ? lessonsListInfo.getContent() : null;
                    if (content != null) {
                        // Items from a successful page are appended after the ones already shown.
                        // A null content list adds nothing.
                        lessonAdapter.addData((Collection) content);
                    }
                    // With no refresh view the method returns early. pageNumber then stays
                    // advanced, and the load-more state is never finished.
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
                    if (refreshView == null) {
                        return;
                    }
                    // A missing or empty page ends with no more data. Any page with items calls
                    // finishLoadMore(true), whether it is full or short.
                    if (content == null || content.isEmpty()) {
                        refreshView.finishLoadMoreWithNoMoreData();
                    } else if (content.size() == 0) {
                        refreshView.finishLoadMoreWithNoMoreData();
                    } else if (10 == content.size()) {
                        refreshView.finishLoadMore(true);
                    } else {
                        refreshView.finishLoadMore(true);
                    }
                } else {
                    // A response without success leaves the list unchanged, steps pageNumber back
                    // and calls finishLoadMore(false). A transport failure does the same.
                    pageNumber--;
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (e == null) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    throw null;
                }
                // A transport failure leaves the list as it is.
                e.printStackTrace();
                pageNumber--;
                GalnoViaRefreshView refreshView = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) {
                    refreshView.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
            throw null;
        }
        // Refresh always starts again at page 1, so the next load-more asks for page 2 however
        // many pages were loaded before.
        pageNumber = 1;
        Context applicationContext = getApplicationContext();
        ParamsBuilder paramsBuilder = new ParamsBuilder(null, 1, null);
        paramsBuilder.put("pageNumber", String.valueOf(pageNumber));
        paramsBuilder.put("pageSize", String.valueOf(10));
        Observable<BaseResponse<LessonsListInfo>> observable = ServiceApi.getOpenCourses(applicationContext, paramsBuilder);
        Context context = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
        observable.subscribe(new BaseObserver<BaseResponse<LessonsListInfo>>(context) {
            @Override
            public void onSuccess(final BaseResponse<LessonsListInfo> t) {
                if (t == null) {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    throw null;
                }
                if (t.isSuccess()) {
                    LessonsListInfo lessonsListInfo = t.getData();
                    ArrayList<LessonEntity> content = lessonsListInfo != null ? lessonsListInfo.getContent() : null;
                    // An empty first page shows NO_LESSONS and clears the adapter.
                    if (content == null || content.isEmpty()) {
                        statusLayout.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS);
                        lessonAdapter.setNewInstance(new ArrayList<LessonEntity>());
                    } else {
                        // A non-empty first page replaces all adapter data. For example, a list of
                        // 30 items becomes the 10 items of this page.
                        lessonAdapter.setNewInstance(content);
                    }
                    // The refresh view gets finishRefresh(true) on success, including when the first page is
                    // empty.
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishRefresh(true);
                    }
                } else {
                    // A response that is not a success sets the server-error status and finishes
                    // the refresh with false. The adapter data is left as it was.
                    statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishRefresh(false);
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
                // A transport failure is handled like a response that is not a success:
                // server-error status and finishRefresh(false).
                statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                GalnoViaRefreshView refreshView = (GalnoViaRefreshView) getCachedView(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) {
                    refreshView.finishRefresh(false);
                }
            }
        });
    }

    @Override
    public boolean requiresLogin() {
        // Returns false, where OpenClassRoomActivity returns true.
        return false;
    }

    public OpenClassActivity() {
        statusLayout = new EmptyStateView(GalnoViaApplication.getInstance());
    }

    /**
     * 列表项点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItemOrNull gives null for a position outside the list, so a click on a stale position
        // opens nothing.
        LessonEntity entity = (LessonEntity) lessonAdapter.getItemOrNull(position);
        if (null != entity) OpenClassDetailsActivity.start(this, entity);
    }

    /**
     * Map from view id to View, created on the first getCachedView call.
     */
    public HashMap viewCache;

    /**
     * Starts this screen from any activity. The intent carries no extras.
     */
    public static final void start(Activity activity) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        Intent intent = new Intent(activity, OpenClassActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Returns the view for resId and calls findViewById only when the cache has no entry. A null
     * result is stored too, but because it is null the next call looks it up again.
     */
    public View getCachedView(int resId) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
