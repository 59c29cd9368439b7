/*
 * Lists the reviews of one teacher, who is passed in as a TeacherEntity extra, with
 * pull-to-refresh and load-more paging of 10 items per page. setupContent connects the refresh
 * view and recycler view to the adapter, sets the status view as the empty view in its loading
 * state, and starts the first load by calling onRefresh directly. onRefresh replaces the adapter
 * data with page 1, and onLoadMore appends the next page; both read and write the shared page
 * counter. Results arrive in anonymous BaseObserver subclasses, which set the status view and end
 * the refresh or load-more indicator.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.lesson.adapter.CommentAdapter;
import app.ids.EmptyStateView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.CommentEntity;
import cn.galnovia.network.entity.CommentListInfo;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaRecyclerView;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.util.text.format.FormatUtil;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class CommentListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    
    /**
     * Uses the application instance as its context. Serves as the adapter's empty view, so it is
     * seen only while the list has no rows.
     */
    public EmptyStateView statusView = new EmptyStateView(GalnoViaApplication.getInstance());
    public CommentAdapter adapter = new CommentAdapter();
    /**
     * Holds the last page requested. b raises it before sending and lowers it again on failure,
     * so a retry after a failed load asks for the same page.
     */
    public int page = 1;
    /**
     * Read once in setupContent; its id is sent as teacherId with every page request.
     */
    public TeacherEntity teacher;
    public HashMap viewCache;
    
    /**
     * Caches each lookup by id in viewCache, which is created on first use. A null result is
     * searched for again on the next call.
     */
    public View findViewCached(int i) {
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
    
    @Override
    public boolean requiresLogin() {
        return true;
    }
    
    @Override
    public void setupContent(Bundle bundle) {
        setContentView(R.layout.activity_comment_list);
        setSupportActionBar((Toolbar) findViewCached(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) findViewCached(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CommentListActivity.this.finish();
                }
            });
        }
        Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_TEACHER_ENTITY");
        if (!(serializableExtra instanceof TeacherEntity)) {
            serializableExtra = (Serializable) null;
        }
        TeacherEntity teacherEntity = (TeacherEntity) serializableExtra;
        this.teacher = teacherEntity;
        if (teacherEntity == null) {
            finishAfterTransition();
            return;
        }
        GalnoViaRefreshView refreshView = (GalnoViaRefreshView) findViewCached(ViewIds.bingo_talk_refresh_view);
        if (refreshView != null) {
            refreshView.setEnableRefresh(true);
        }
        // Each repeated lookup here returns the same cached refresh view.
        refreshView = (GalnoViaRefreshView) findViewCached(ViewIds.bingo_talk_refresh_view);
        if (refreshView != null) {
            refreshView.setEnableLoadMore(true);
        }
        refreshView = (GalnoViaRefreshView) findViewCached(ViewIds.bingo_talk_refresh_view);
        if (refreshView != null) {
            refreshView.setOnRefreshListener(this);
        }
        refreshView = (GalnoViaRefreshView) findViewCached(ViewIds.bingo_talk_refresh_view);
        if (refreshView != null) {
            refreshView.setOnLoadMoreListener(this);
        }
        RecyclerView recyclerView = (GalnoViaRecyclerView) findViewCached(ViewIds.recycler_view);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        recyclerView = (GalnoViaRecyclerView) findViewCached(ViewIds.recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        }
        recyclerView = (GalnoViaRecyclerView) findViewCached(ViewIds.recycler_view);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        // The loading status shows until the first answer arrives, when the observer switches it
        // to no-data or server error.
        this.adapter.setEmptyView(this.statusView);
        this.statusView.setStatus(EmptyStateView.Status.STATUS_LOADING);
        // Starts the first load directly; onRefresh does not read its argument.
        onRefresh((GalnoViaRefreshView) findViewCached(ViewIds.bingo_talk_refresh_view));
    }
    
    // Reloads the first page of comments.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        String str;
        Observable<BaseResponse<CommentListInfo>> commentList;
        // Resets the counter so the next load more asks for page 2, however many pages were loaded
        // before.
        this.page = 1;
        Context applicationContext = getApplicationContext();
        ParamsBuilder createParams = FormatUtil.createParams(applicationContext, "applicationContext", null, 1, null);
        createParams.put("pageNo", String.valueOf(1));
        // Page size 10, the same value onLoadMore sends and compares against.
        createParams.put("size", String.valueOf(10));
        TeacherEntity teacherEntity = this.teacher;
        if (teacherEntity != null) {
            str = teacherEntity.getId();
        } else {
            str = null;
        }
        createParams.put("teacherId", str);
        commentList = ServiceApi.getTeacherReviews(applicationContext, createParams);
        Context applicationContext2 = getApplicationContext();
        commentList.subscribe(new BaseObserver(applicationContext2) {
            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // A failed refresh shows the server error status. Any rows already in the adapter
                // stay as they were, because setNewData is not called.
                CommentListActivity.this.statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                GalnoViaRefreshView refreshView = (GalnoViaRefreshView) CommentListActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) {
                    refreshView.finishRefresh(false);
                }
            }
            
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                ArrayList<CommentEntity> list = null;
                // Only a successful response changes the rows. The else branch handles an
                // unsuccessful one like a failure, except that nothing is printed.
                if (response.isSuccess()) {
                    CommentListInfo data = (CommentListInfo) response.getData();
                    if (data != null) {
                        list = data.getContent();
                    }
                    // An empty or missing first page shows the no-data status and clears the
                    // adapter rows. It still ends with c(true), the same as a filled
                    // page.
                    if (list == null || list.isEmpty()) {
                        CommentListActivity.this.statusView.setStatus(EmptyStateView.Status.STATUS_NO_DATA_DEFAULT);
                        CommentListActivity.this.adapter.setNewData(new ArrayList<CommentEntity>());
                    } else {
                        CommentListActivity.this.adapter.setNewData(list);
                    }
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) CommentListActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishRefresh(true);
                    }
                } else {
                    CommentListActivity.this.statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) CommentListActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishRefresh(false);
                    }
                }
            }
        });
    }
    
    // Loads the next page of comments.
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        String str;
        Observable<BaseResponse<CommentListInfo>> commentList;
        // Raised before the request, so with pages 1 and 2 loaded, the next call sends pageNo 3.
        this.page++;
        Context applicationContext = getApplicationContext();
        ParamsBuilder createParams = FormatUtil.createParams(applicationContext, "applicationContext", null, 1, null);
        createParams.put("pageNo", String.valueOf(this.page));
        createParams.put("size", String.valueOf(10));
        TeacherEntity teacherEntity = this.teacher;
        if (teacherEntity != null) {
            str = teacherEntity.getId();
        } else {
            str = null;
        }
        createParams.put("teacherId", str);
        commentList = ServiceApi.getTeacherReviews(applicationContext, createParams);
        Context applicationContext2 = getApplicationContext();
        commentList.subscribe(new BaseObserver(applicationContext2) {
            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // If a request for page 3 fails, page goes back to 2, so the next load more sends
                // 3 again.
                CommentListActivity.this.page--;
                GalnoViaRefreshView refreshView = (GalnoViaRefreshView) CommentListActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) {
                    refreshView.finishLoadMore(false);
                }
            }
            
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                ArrayList<CommentEntity> list = null;
                if (response.isSuccess()) {
                    CommentListInfo data = (CommentListInfo) response.getData();
                    if (data != null) {
                        ArrayList<CommentEntity> content = data.getContent();
                        if (content != null) {
                            // Appends to the rows already shown instead of replacing them.
                            CommentListActivity.this.adapter.addData((Collection) content);
                            list = content;
                        }
                    }
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) CommentListActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                    // Without the refresh view, the method returns before ending the indicator,
                    // although the rows were already added.
                    if (refreshView == null) {
                        return;
                    }
                    // An empty or missing page ends paging with the no-more-data state. Full and
                    // short pages both end normally, so with 23 comments the pages hold 10, 10 and
                    // 3, and a fourth request comes back empty and stops paging.
                    if (list == null || list.isEmpty() || list.size() == 0) {
                        refreshView.finishLoadMoreWithNoMoreData();
                    } else if (10 == list.size()) {
                        refreshView.finishLoadMore(true);
                    } else {
                        refreshView.finishLoadMore(true);
                    }
                } else {
                    // A non-success response calls b(false), as a failure does, and lowers page
                    // back to its previous value.
                    CommentListActivity.this.page--;
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) CommentListActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishLoadMore(false);
                    }
                }
            }
        });
    }
    
}
