/*
 * Lists teachers free to teach one class package within a start and end window, ten per page, and
 * lets the user open a teacher's details or book one. setupContent reads the package and the
 * window from the intent, sets up the refresh view and the list, then calls onRefresh to load page
 * one. onLoadMore appends later pages. Both use pageNumber: onRefresh resets it, and onLoadMore
 * steps it back when a request fails. Booking goes through a confirm dialog whose handler calls
 * submitSchedule.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.ScheduleTeacherCallback;
import app.lesson.adapter.TeacherAdapter;
import app.ids.GalnoViaScheduleDialog;
import app.ids.EmptyStateView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.ScheduleTeacherListInfo;
import cn.galnovia.network.entity.TeacherEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaLoadingView;
import cn.galnovia.ui.GalnoViaRecyclerView;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

/**
 * - 选择老师
 */

public final class ScheduleTeacherActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    /**
     * Used by the list, the empty view and the click handler. onRefresh replaces its rows and
     * onLoadMore adds to them.
     */
    public final TeacherAdapter teacherAdapter = new TeacherAdapter();

    /**
     * Set as the adapter's empty view. Its status starts at loading and then changes to no-data,
     * server-error or the error from a failed refresh.
     */
    public final EmptyStateView statusManager;
    /**
     * Null until setupContent reads it from the intent. setupContent closes the screen when it is
     * absent, but each request builder still checks it for null before reading courseId.
     */
    public ClassPackageEntity classPackageEntity;
    /**
     * Both times go to the list request unchanged. setupContent requires each one to be non-null
     * and non-empty.
     */
    public String startTime;
    public String endTime;
    /**
     * One-based page of the latest list request. It starts at 1 and onRefresh sets it back to 1.
     */
    public int pageNumber;
    /**
     * Created on first use by findViewCached and keyed by view id.
     */
    public HashMap viewCache;

    public ScheduleTeacherActivity() {
        // The activity has no attached context while its constructor runs, so the empty view is
        // built from the application instance.
        GalnoViaApplication application = GalnoViaApplication.getInstance();
        this.statusManager = new EmptyStateView(application);
        this.pageNumber = 1;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_schedule_teacher);
        this.setSupportActionBar((Toolbar)this.findViewCached(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar)this.findViewCached(ViewIds.toolbar);
        // The navigation icon closes the screen.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ScheduleTeacherActivity.this.finish();
                }
            });
        }

        Intent intent = this.getIntent();

        // A missing extra and an extra of another type both become null here, so the cast below
        // cannot throw.
        Serializable extra = intent.getSerializableExtra("EXTRA_CLASS_PACKAGE_ENTITY");
        if (!(extra instanceof ClassPackageEntity)) {
            extra = null;
        }

        this.classPackageEntity = (ClassPackageEntity)extra;
        // Debug message; the result is not used
        new StringBuilder("mClassPackageEntity = ").append(this.classPackageEntity).toString();
        // With no package there is no courseId to send, so the screen closes.
        if (this.classPackageEntity == null) {
            this.finishAfterTransition();
        } else {
            this.startTime = this.getIntent().getStringExtra("EXTRA_START_TIME");
            this.endTime = this.getIntent().getStringExtra("EXTRA_END_TIME");
            CharSequence text = this.startTime;
            // empty becomes 1 for a zero-length string and 0 otherwise, and setup runs only when
            // both times are non-null and give 0. For example, a startTime of "" sets empty to 1,
            // skips setup and reaches finishAfterTransition.
            byte emptyValue = 1;
            if (text != null) {
                int empty = text.length();
                if (empty == 0) {
                    empty = emptyValue;
                } else {
                    empty = 0;
                }

                if (empty == 0) {
                    text = this.endTime;
                    if (text != null) {
                        empty = text.length();
                        if (empty == 0) {
                            empty = emptyValue;
                        } else {
                            empty = 0;
                        }

                        if (empty == 0) {
                            // Pull-down refresh and load-more are both turned on, and this
                            // activity handles both events.
                            GalnoViaRefreshView refreshView = (GalnoViaRefreshView)this.findViewCached(ViewIds.bingo_talk_refresh_view);
                            if (refreshView != null) {
                                refreshView.setEnableRefresh(true);
                            }

                            refreshView = (GalnoViaRefreshView)this.findViewCached(ViewIds.bingo_talk_refresh_view);
                            if (refreshView != null) {
                                refreshView.setEnableLoadMore(true);
                            }

                            refreshView = (GalnoViaRefreshView)this.findViewCached(ViewIds.bingo_talk_refresh_view);
                            if (refreshView != null) {
                                refreshView.setOnRefreshListener(this);
                            }

                            refreshView = (GalnoViaRefreshView)this.findViewCached(ViewIds.bingo_talk_refresh_view);
                            if (refreshView != null) {
                                refreshView.setOnLoadMoreListener(this);
                            }

                            // Vertical list backed by the shared teacher adapter.
                            GalnoViaRecyclerView recyclerView = (GalnoViaRecyclerView)this.findViewCached(ViewIds.recycler_view);
                            if (recyclerView != null) {
                                recyclerView.setHasFixedSize(true);
                            }

                            recyclerView = (GalnoViaRecyclerView)this.findViewCached(ViewIds.recycler_view);
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
                            }

                            recyclerView = (GalnoViaRecyclerView)this.findViewCached(ViewIds.recycler_view);
                            if (recyclerView != null) {
                                recyclerView.setAdapter(this.teacherAdapter);
                            }

                            // Child clicks inside a row come back to onItemChildClick.
                            this.teacherAdapter.setEmptyView(this.statusManager);
                            this.teacherAdapter.setOnItemChildClickListener(this);
                            // The loading status stays until the first response sets another one.
                            this.statusManager.setStatus(EmptyStateView.Status.STATUS_LOADING);
                            GalnoViaRefreshView firstRefreshView = (GalnoViaRefreshView)this.findViewCached(ViewIds.bingo_talk_refresh_view);
                            // The first page is fetched by calling the refresh handler directly.
                            // onRefresh does not read the layout argument.
                            this.onRefresh(firstRefreshView);
                            return;
                        }
                    }
                }
            }

            // Reached when either time is null or empty.
            this.finishAfterTransition();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItemOrNull returns null for a position outside the list, and the click is then
        // ignored.
        TeacherEntity teacherEntity = (TeacherEntity)this.teacherAdapter.getItemOrNull(position);
        if (teacherEntity != null) {
            // Only the details and schedule child ids are handled. Any other view, or a null view,
            // does nothing.
            Integer id = view != null?Integer.valueOf(view.getId()):null;
            if (id != null && id.intValue() == R.id.tv_teacher_details) {
                Intent intent = (new Intent(this, TeacherDetailsActivity.class)).putExtra("EXTRA_TEACHER_ENTITY", teacherEntity);
                this.startActivity(intent);
            } else if (id != null && id.intValue() == R.id.btn_schedule_teacher) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                // The dialog shows month, day, hour and minute in the device locale, with no year.
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                ClassPackageEntity entity = this.classPackageEntity;
                String level;
                if (entity != null) {
                    level = entity.getLevel();
                } else {
                    level = null;
                }

                // lessonStartTime is read as epoch milliseconds. A null value leaves 0. Text such
                // as "abc" makes parseLong throw, the stack trace is printed and the value stays
                // 0.
                long startMillis = 0L;

                try {
                    String lessonStartTime = teacherEntity.getLessonStartTime();
                    if (lessonStartTime != null) {
                        startMillis = Long.parseLong(lessonStartTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String lessonTime = format.format(Long.valueOf(startMillis));
                String displayName = teacherEntity.getDisplayName();
                // The handler keeps this activity and the teacher, so confirming the dialog calls
                // submitSchedule for them. The level may be null when no package is set.
                GalnoViaScheduleDialog dialog = new GalnoViaScheduleDialog(fragmentManager, level, lessonTime, displayName, new ScheduleConfirmHandler(teacherEntity, this, view), null);
                dialog.show(dialog.manager, GalnoViaScheduleDialog.TAG);
            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 means the response replaces the rows instead of adding to them.
        this.pageNumber = 1;
        Context applicationContext = this.getApplicationContext();
        ParamsBuilder parameter = new ParamsBuilder(applicationContext);
        String courseId;
        ClassPackageEntity entity = this.classPackageEntity;
        if (entity != null) {
            courseId = entity.getCourseId();
        } else {
            courseId = null;
        }

        // These match the load-more parameters except pageNumber. sortBy is fixed at "0" and
        // pageSize at 10, and onLoadMore checks page length against that 10.
        parameter.put("courseId", courseId);
        parameter.put("startTime", this.startTime);
        parameter.put("endTime", this.endTime);
        parameter.put("sortBy", "0");
        parameter.put("pageSize", String.valueOf(10));
        parameter.put("pageNumber", String.valueOf(this.pageNumber));
        Observable<BaseResponse<ScheduleTeacherListInfo>> observable = ServiceApi.getTeacherList(applicationContext, parameter);
        Context context = this.getApplicationContext();
        observable.subscribe(new BaseObserver(context) {
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse)o;
                ArrayList<TeacherEntity> list = null;
                // A response the server marks as failed keeps the current rows and only changes
                // the status and the refresh indicator.
                if (response.isSuccess()) {
                    ScheduleTeacherListInfo data = (ScheduleTeacherListInfo)response.getData();
                    if (data != null) {
                        list = data.getContent();
                    }

                    // A null or empty page shows the no-data status. That same null or empty list
                    // then goes to the adapter, so no rows remain and the empty view shows.
                    if (list == null || list.isEmpty()) {
                        ScheduleTeacherActivity.this.statusManager.setStatus(EmptyStateView.Status.STATUS_NO_DATA_DEFAULT);
                    }

                    ScheduleTeacherActivity.this.teacherAdapter.setNewInstance(list);
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView)ScheduleTeacherActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        // Ends the pull-down as a success.
                        refreshView.finishRefresh(true);
                    }
                } else {
                    ScheduleTeacherActivity.this.statusManager.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView)ScheduleTeacherActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // A transport failure hands the throwable to the empty view and ends the pull-down
                // as failed. pageNumber stays at 1.
                ScheduleTeacherActivity.this.statusManager.setError(e);
                GalnoViaRefreshView refreshView = (GalnoViaRefreshView)ScheduleTeacherActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) {
                    refreshView.finishRefresh(false);
                }

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request so the parameters name the next page, and both
        // failure paths lower it again. For example, after page 2 has loaded, page 3 is requested;
        // if that fails, the counter returns to 2 and the next pull asks for 3 again.
        ++this.pageNumber;
        Context applicationContext = this.getApplicationContext();
        ParamsBuilder parameter = new ParamsBuilder(applicationContext);
        String courseId;
        ClassPackageEntity entity = this.classPackageEntity;
        if (entity != null) {
            courseId = entity.getCourseId();
        } else {
            courseId = null;
        }

        parameter.put("courseId", courseId);
        parameter.put("startTime", this.startTime);
        parameter.put("endTime", this.endTime);
        parameter.put("sortBy", "0");
        parameter.put("pageSize", String.valueOf(10));
        parameter.put("pageNumber", String.valueOf(this.pageNumber));
        Observable<BaseResponse<ScheduleTeacherListInfo>> observable = ServiceApi.getTeacherList(applicationContext, parameter);
        Context context = this.getApplicationContext();
        observable.subscribe(new BaseObserver(context) {
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse)o;
                if (response.isSuccess()) {
                    ScheduleTeacherListInfo data = (ScheduleTeacherListInfo)response.getData();
                    // A missing body or missing content ends loading with no more data and adds no
                    // rows.
                    if (data == null || data.getContent() == null) {
                        GalnoViaRefreshView refreshView = (GalnoViaRefreshView)ScheduleTeacherActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                        if (refreshView != null) {
                            refreshView.finishLoadMoreWithNoMoreData();
                        }
                    }
                    if (data != null) {
                        ArrayList<TeacherEntity> content = data.getContent();
                        if (content != null) {
                            // A page shorter than the page size means there is nothing more to load
                            if (content.size() != 10) {
                                // For example, 25 teachers arrive as pages of 10, 10 and 5, and
                                // the 5 ends loading. With exactly 20 teachers, page 3 comes back
                                // empty, and its size of 0 also ends loading.
                                GalnoViaRefreshView refreshView = (GalnoViaRefreshView)ScheduleTeacherActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                                if (refreshView != null) {
                                    refreshView.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                GalnoViaRefreshView refreshView = (GalnoViaRefreshView)ScheduleTeacherActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                                if (refreshView != null) {
                                    // A full page leaves load-more on for the next pull.
                                    refreshView.finishLoadMore(true);
                                }
                            }

                            // Rows are added only when content is non-null; a null page adds no
                            // rows and ends loading with no more data.
                            ScheduleTeacherActivity.this.teacherAdapter.addData((Collection)content);
                        }
                    }
                } else {
                    // The server rejected this page, so the counter steps back and the footer
                    // shows a failure.
                    --ScheduleTeacherActivity.this.pageNumber;
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView)ScheduleTeacherActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // Same rollback as a server rejection, so a retry asks for the same page.
                --ScheduleTeacherActivity.this.pageNumber;
                GalnoViaRefreshView refreshView = (GalnoViaRefreshView)ScheduleTeacherActivity.this.findViewCached(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) {
                    refreshView.finishLoadMore(false);
                }

            }
        });
    }

    /**
     * Static so ScheduleConfirmHandler can call it with the activity it holds. It sends a booking
     * for the package's course, the teacher's id and the teacher's lesson start.
     */
    public static final void submitSchedule(ScheduleTeacherActivity activity, TeacherEntity teacher) {
        Context applicationContext = activity.getApplicationContext();
        ParamsBuilder parameter = new ParamsBuilder(applicationContext);
        String courseId;
        ClassPackageEntity entity = activity.classPackageEntity;
        if (entity != null) {
            courseId = entity.getCourseId();
        } else {
            courseId = null;
        }

        parameter.put("courseId", courseId);
        // The booking is keyed by the teacher entity's id.
        parameter.put("id", teacher.getId());
        // The lesson start is parsed the same way as for the dialog, so a null or unparsable value
        // sends the time for 0 milliseconds.
        long startMillis = 0L;

        try {
            String lessonStartTime = teacher.getLessonStartTime();
            if (lessonStartTime != null) {
                startMillis = Long.parseLong(lessonStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The server receives local-time text to the minute, not the raw milliseconds. Seconds are
        // dropped, and the digits are always ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
        String lessonTime = format.format(Long.valueOf(startMillis));
        parameter.put("startTime", lessonTime);
        Observable<BaseResponse<Object>> observable = ServiceApi.scheduleOpenCourse(applicationContext, parameter);
        Context context = activity.getApplicationContext();
        // The loading view comes through the view cache and is null if the layout has none.
        GalnoViaLoadingView loadingView = (GalnoViaLoadingView)activity.findViewCached(ViewIds.loading);
        // The booking response is handled by ScheduleTeacherCallback, which gets the activity, its
        // application context and the loading view.
        observable.subscribe(new ScheduleTeacherCallback(activity, context, loadingView));
    }

    // Looks up views by id once and keeps them for later calls
    public View findViewCached(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View)this.viewCache.get(id);
        // A null result is stored as well, but get returns null for it again, so an id that is not
        // in the layout is searched on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
