/*
 * Shows one class package's header and a paged list of its finished lessons, fetched from the
 * server ten at a time. setupContent reads the package from the launching intent, fills in the
 * cover, title, lesson total and remaining count, sets up the schedule button, wires the refresh
 * view and recycler view to this activity, and then calls onRefresh to load page one. onRefresh
 * replaces the adapter's rows with page one and onLoadMore appends the next page. Both share
 * pageNumber and classPackage, and both report their outcome to the refresh view and to
 * statusLayout, which the adapter shows as its empty view. Tapping a row or its playback view
 * opens another screen with that row's lesson.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.widget.ToastHelper;
import app.common.event.RefreshScheduledLessonsEvent;
import app.ids.EmptyStateView;
import app.ids.ImageIds;
import app.ids2.ViewIds;
import app.ui.callback.ScheduleTimeClickListener;
import app.lesson.adapter.CompletedLessonAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.CompletedLessonsListInfo;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.LessonsListInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaRecyclerView;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own refresh, load-more, item-click and item-child-click listener.
 * setupContent registers it with the refresh view and the adapter, so none of these callbacks fire
 * before that method has run.
 */
public final class CompletedLessonsActivity
        extends BaseActivity
        implements OnRefreshListener,
        OnLoadMoreListener,
        OnItemChildClickListener,
        OnItemClickListener {
    /**
     * Looks a view up by id once and keeps it in viewCache. A lookup that finds nothing stores
     * null, and the next get then returns null, so a missing view is searched for again on every
     * call rather than staying cached as absent.
     */
    public View _$_findCachedViewById(int key) {
        // The cache is created on the first lookup, not in the constructor.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(key));
        if(cachedView == null) {
            cachedView = findViewById(key);
            this.viewCache.put(Integer.valueOf(key), cachedView);
        }
        return cachedView;
    }


    @Override
    public boolean requiresLogin() {
        // Marks this screen as needing a signed-in user.
        return true;
    }

    /**
     * Registered from onCreate to onDestroy, so a booking made from this screen reloads the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, RefreshScheduledLessonsEvent is no longer delivered to
        // onRefreshScheduledLessonsEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the whole screen only when the intent carries a ClassPackageEntity. Otherwise it
     * finishes at once and no request is made.
     */
    @Override
    public void setupContent(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_completed_lessons);

        //region Bind click events and init views
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        // The toolbar's navigation icon closes the screen.
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
        if(toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    finish();
                }
            });
        }
        // Only a ClassPackageEntity extra is kept. A missing extra or one of any other type
        // becomes null, which finishes the screen.
        Serializable extra = this.getIntent().getSerializableExtra("EXTRA_CLASS_PACKAGE_ENTITY");
        if(!(extra instanceof ClassPackageEntity)) {
            extra = null;
        }
        this.classPackage = (ClassPackageEntity) extra;
        if(this.classPackage == null) {
            this.finishAfterTransition();
        } else {
            ClassPackageEntity entity = this.classPackage;

            AppCompatImageView coverImage = (AppCompatImageView) _$_findCachedViewById(ViewIds.iv_cover);
            AppCompatImageView cover = coverImage;
            String coverUrl = entity.getCover();
            // A null or empty URL skips Glide and shows the default cover as the view's
            // background.
            boolean noCover = coverUrl == null || coverUrl.length() == 0;
            int defaultCoverResId;
            if(noCover) {
                defaultCoverResId = ImageIds.default_cover_2;
                cover.setBackgroundResource(defaultCoverResId);
            } else {
                defaultCoverResId = ImageIds.default_cover_2;
                // Glide shows the default cover while loading and again if loading fails, and
                // crops the image to fill the view.
                RequestBuilder coverRequest = (RequestBuilder) Glide.with(cover)
                        .load(coverUrl)
                        .placeholder(defaultCoverResId);
                int errorResId = ImageIds.default_cover_2;
                RequestBuilder styledRequest = (RequestBuilder) ((RequestBuilder) coverRequest
                        .error(errorResId))
                        .centerCrop();
                styledRequest.into(cover);
            }

            TextView titleView = (TextView) _$_findCachedViewById(ViewIds.tv_class_package_title);
            if(titleView != null) {
                titleView.setText(entity.getLevel());
            }

            AppCompatTextView totalView = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_package_class_total);
            if(totalView != null) {
                Object[] totalArgs = new Object[1];
                String totalText = entity.getCourseSize();
                // A null or non-numeric course size counts as 0 and prints its stack trace. For
                // example, "12" shows "(12节课)" and "abc" shows "(0节课)".
                int total = 0;
                if(totalText != null) {
                    try {
                        total = Integer.parseInt(totalText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                totalArgs[0] = Integer.valueOf(total);
                Object[] formatArgs = totalArgs;
                totalView.setText(String.format("(%s节课)", formatArgs));
            }

            AppCompatTextView progressView = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_package_class_progress);
            if(progressView != null) {
                Object[] progressArgs = new Object[1];
                String sizeText = entity.getCourseSize();
                int size = 0;
                if(sizeText != null) {
                    try {
                        size = Integer.parseInt(sizeText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String progressText = entity.getCourseProgress();
                int progress = 0;
                if(progressText != null) {
                    try {
                        progress = Integer.parseInt(progressText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Remaining equals size minus progress, e.g. size "12" and progress "5" show 7.
                // Either value that fails to parse counts as 0, so an unparsable progress shows
                // the full size, and a progress larger than the size gives a negative count.
                progressArgs[0] = Integer.valueOf(size - progress);
                Object[] formatArgs = progressArgs;
                progressView.setText(String.format("剩余%s节课", formatArgs));
            }

            // The same two values are parsed again, with the same fallback to 0, to choose the
            // button's state.
            String courseSizeText = entity.getCourseSize();
            int courseSize = 0;
            if(courseSizeText != null) {
                try {
                    courseSize = Integer.parseInt(courseSizeText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            int courseProgress = 0;

            String courseProgressText = entity.getCourseProgress();
            if(courseProgressText != null) {
                try {
                    courseProgress = Integer.parseInt(courseProgressText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            AppCompatButton scheduleButton = (AppCompatButton) this._$_findCachedViewById(ViewIds.btn_schedule_class);

            // Equal counts, e.g. 12 and 12, or both missing and so both 0, label the button 已结课
            // and attach no click handler. Any difference labels it 约课 and attaches
            // ScheduleTimeClickListener.
            if(courseSize == courseProgress) {
                if(scheduleButton != null) {
                    scheduleButton.setText("已结课");
                }
            } else {
                if(scheduleButton != null) {
                    scheduleButton.setText("约课");
                }

                AppCompatButton scheduleClassButton = (AppCompatButton) this._$_findCachedViewById(ViewIds.btn_schedule_class);
                if(scheduleClassButton != null) {
                    scheduleClassButton.setOnClickListener(new ScheduleTimeClickListener(this));
                }
            }

            // Turns on both pull-to-refresh and load-more on the same refresh view.
            GalnoViaRefreshView refreshEnabledView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
            if(refreshEnabledView != null) {
                refreshEnabledView.setEnableRefresh(true);
            }

            GalnoViaRefreshView loadMoreEnabledView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
            if(loadMoreEnabledView != null) {
                loadMoreEnabledView.setEnableLoadMore(true);
            }

            // This block registers onRefresh and the next block registers onLoadMore, whatever
            // their variable names say.
            GalnoViaRefreshView loadMoreListenerView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
            if(loadMoreListenerView != null) {
                loadMoreListenerView.setOnRefreshListener(this);
            }

            GalnoViaRefreshView refreshListenerView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
            if(refreshListenerView != null) {
                refreshListenerView.setOnLoadMoreListener(this);
            }

            // Sets up a vertical list backed by lessonAdapter.
            GalnoViaRecyclerView recyclerView = (GalnoViaRecyclerView) _$_findCachedViewById(ViewIds.recycler_view);
            if(recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }

            GalnoViaRecyclerView layoutRecyclerView = (GalnoViaRecyclerView) _$_findCachedViewById(ViewIds.recycler_view);
            if(layoutRecyclerView != null) {
                layoutRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            }

            GalnoViaRecyclerView adapterRecyclerView = (GalnoViaRecyclerView) _$_findCachedViewById(ViewIds.recycler_view);
            if(adapterRecyclerView != null) {
                adapterRecyclerView.setAdapter(this.lessonAdapter);
            }

            // statusLayout replaces the list whenever the adapter holds no rows. It starts in the
            // loading state so the first request shows progress instead of an empty screen.
            this.lessonAdapter.setEmptyView(this.statusLayout);
            // The activity is the adapter's callback for both item handlers below:
            // onItemChildClick and onItemClick.
            BaseQuickAdapter adapter = this.lessonAdapter;
            adapter.setOnItemChildClickListener(this);
            adapter.setOnItemClickListener(this);
            this.statusLayout.setStatus(EmptyStateView.Status.STATUS_LOADING);

            // The first load goes through onRefresh, the same path as pull-to-refresh, so
            // pageNumber starts at 1.
            refreshListenerView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
            this.onRefresh(refreshListenerView);
        }
        //endregion
    }

    /**
     * Maps view ids to views for _$_findCachedViewById. It stays null until the first lookup.
     */
    public HashMap viewCache;
    /**
     * Created with the activity, so it already exists when setupContent attaches it to the list.
     */
    public final CompletedLessonAdapter lessonAdapter = new CompletedLessonAdapter();
    /**
     * The 1-based number of the last page requested. onRefresh resets it to 1, onLoadMore raises
     * it, and a failed load-more lowers it back.
     */
    public int pageNumber = 1;
    /**
     * Built in the constructor, so it exists before setupContent hands it to the adapter as the
     * empty view.
     */
    public EmptyStateView statusLayout;
    /**
     * Set from the intent in setupContent. Its courseId goes with every request, and a null
     * package sends a null courseId.
     */
    public ClassPackageEntity classPackage;

    // Loads the next page of completed lessons
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is incremented before the request is built. The request therefore asks for
        // the page after the last one requested. A failed call steps the counter back so the same
        // page is requested again.
        pageNumber++;
        Context applicationContext = this.getApplicationContext();
        // Sends the page number, a fixed page size of 10 and the package's course id. After the
        // first page, this asks for pageNumber 2.
        ParamsBuilder param = new ParamsBuilder(null, 1, null);
        param.put("pageNumber", String.valueOf(pageNumber));
        param.put("pageSize", String.valueOf(10));//分页大小为10
        ClassPackageEntity entity = classPackage;
        param.put("courseId", entity != null ? entity.getCourseId() : null);//课程套餐ID

        ServiceApi
                .getFinishedLessonsByCourse(applicationContext, param)
                .subscribe(new BaseObserver(getApplicationContext()) {
                    // A network or parsing failure ends load-more as failed and steps the page
                    // back, e.g. from 3 to 2. The error shows on statusLayout, which is visible
                    // only if the list is empty.
                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        GalnoViaRefreshView refreshView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
                        if(refreshView != null) {
                            refreshView.finishLoadMore(false);
                        }

                        pageNumber--;
                        statusLayout.setError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // On a successful response, the page's lessons are appended after the rows
                        // already shown. Null data, info or content appends nothing.
                        BaseResponse response = (BaseResponse) o;
                        GalnoViaRefreshView refreshView;
                        if(response.isSuccess()) {
                            CompletedLessonsListInfo data = (CompletedLessonsListInfo) response.getData();
                            if(data != null) {
                                LessonsListInfo lessonInfo = data.getLessonInfo();
                                if(lessonInfo != null) {
                                    ArrayList<LessonEntity> content = lessonInfo.getContent();
                                    if(content != null) {
                                        lessonAdapter.addData((Collection) content);
                                    }
                                }
                            }

                            // A page that arrives but holds no lessons marks the end of data and
                            // returns without a normal finish. A null page, or a page with fewer
                            // than 10 lessons, still ends with finishLoadMore(true), so the footer
                            // can load again.
                            CompletedLessonsListInfo pageData = (CompletedLessonsListInfo) response.getData();
                            if(pageData != null) {
                                LessonsListInfo pageInfo = pageData.getLessonInfo();
                                if(pageInfo != null) {
                                    Collection pageContent = pageInfo.getContent();
                                    if(pageContent != null && pageContent.isEmpty()) {
                                        refreshView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
                                        if(refreshView != null) {
                                            refreshView.finishLoadMoreWithNoMoreData();
                                        }
                                        return;
                                    }
                                }
                            }

                            refreshView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
                            if(refreshView != null) {
                                refreshView.finishLoadMore(true);
                            }
                        } else {
                            // The server refused the request: its message is shown, the page
                            // counter steps back so the page is asked for again, and the
                            // server-error state and a failed load-more are reported.
                            ToastHelper.showToast(getApplicationContext(), response.getMessage());
                            pageNumber--;
                            statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                            refreshView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
                            if(refreshView != null) {
                                refreshView.finishLoadMore(false);
                            }
                        }

                    }
                });
    }

    /**
     * Delivered on the main thread, so it can touch views directly. It reloads the list from page
     * 1 through onRefresh.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onRefreshScheduledLessonsEvent(RefreshScheduledLessonsEvent refreshScheduledLessonsEvent) {
        GalnoViaRefreshView refreshView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
        this.onRefresh(refreshView);
    }

    // Reloads the first page of completed lessons
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 means the next onLoadMore asks for page 2.
        pageNumber = 1;
        Context applicationContext = this.getApplicationContext();
        ParamsBuilder param = new ParamsBuilder(null, 1, null);
        param.put("pageNumber", String.valueOf(pageNumber));
        param.put("pageSize", String.valueOf(10));//分页大小为10
        ClassPackageEntity entity = classPackage;
        param.put("courseId", entity != null ? entity.getCourseId() : null);//课程套餐ID

        ServiceApi
                .getFinishedLessonsByCourse(
                        applicationContext,
                        param)
                .subscribe(new BaseObserver(getApplicationContext()) {

                    // A failed refresh leaves pageNumber at 1, as there is no earlier page to
                    // return to.
                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        GalnoViaRefreshView refreshView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
                        if(refreshView != null) {
                            refreshView.finishRefresh(false);
                        }

                        statusLayout.setError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        GalnoViaRefreshView refreshView;
                        if(response.isSuccess()) {
                            CompletedLessonsListInfo data = (CompletedLessonsListInfo) response.getData();
                            if(data != null) {
                                LessonsListInfo lessonInfo = data.getLessonInfo();
                                if(lessonInfo != null) {
                                    ArrayList<LessonEntity> content = lessonInfo.getContent();
                                    if(content != null) {
                                        // Replaces every row with the first page. If the content
                                        // is null, the old rows stay on screen.
                                        lessonAdapter.setNewData(content);
                                    }
                                }
                            }

                            // This state is visible only when the list is empty, so an empty first
                            // page shows the no-data view.
                            statusLayout.setStatus(EmptyStateView.Status.STATUS_NO_DATA_DEFAULT);
                            refreshView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
                            if(refreshView != null) {
                                refreshView.finishRefresh(true);
                            }
                        } else {
                            // The server refused the request: its message is shown and the refresh
                            // ends as failed. The page counter stays at 1.
                            ToastHelper.showToast(getApplicationContext(), response.getMessage());
                            statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                            refreshView = (GalnoViaRefreshView) _$_findCachedViewById(ViewIds.bingo_talk_refresh_view);
                            if(refreshView != null) {
                                refreshView.finishRefresh(false);
                            }
                        }

                    }
                });
    }

    /**
     * getItemOrNull makes an out-of-range position do nothing. Only a tap on the playback view
     * opens PlaybackActivity, and taps on other child views are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LessonEntity lesson = (LessonEntity) lessonAdapter.getItemOrNull(position);
        if(lesson != null) {
            Integer viewId;
            if(view != null) {
                viewId = Integer.valueOf(view.getId());
            } else {
                viewId = null;
            }
            if(viewId != null && viewId == R.id.tv_lesson_playback) {
                PlaybackActivity.start(this, lesson);
            }
        }

    }

    /**
     * Opens MyClassDetailsActivity with the tapped lesson. A position with no item does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LessonEntity it = (LessonEntity) lessonAdapter.getItemOrNull(position);
        if(it != null) {
            MyClassDetailsActivity.start(this, it);
        }

    }

    /**
     * This runs before the activity has a context of its own, so statusLayout is built with the
     * application instance.
     */
    public CompletedLessonsActivity() {
        GalnoViaApplication application = GalnoViaApplication.getInstance();
        this.statusLayout = new EmptyStateView(application);
    }

}
