package app.home.fragment;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseObserver;
import app.ids.EmptyStateView;
import app.ids.FastBookEntryView;
import app.ids2.ViewIds;
import app.lesson.adapter.OneByOneLessonAdapter;
import app.widget.ToastHelper;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.GalnoViaRefreshView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the one-on-one lesson list header after the class-package request. It shows a booking
 * entry for a package with lessons left, or removes the entry when none qualifies.
 */
public final class LessonListCallback extends BaseObserver {
    public final MyOneByOneClassFragment lessonFragment;

    public LessonListCallback(MyOneByOneClassFragment myOneByOneClassFragment, Context context) {
        super(context);
        this.lessonFragment = myOneByOneClassFragment;
    }

    @Override
    public void onFailure(Throwable th) {
        if (th != null) {
            th.printStackTrace();
            // A failed request puts the status view into its error state.
            this.lessonFragment.statusView.setError(th);
            j.p.a.a.e eVar = (GalnoViaRefreshView) this.lessonFragment.findCachedView(ViewIds.bingo_talk_refresh_view);
            if (eVar != null) {
                eVar.c(false);
                return;
            }
            return;
        }
        Intrinsics.throwParameterIsNullException("e");
        throw null;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        ClassPackageEntity classPackageEntity;
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                this.lessonFragment.statusView.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS);
                j.p.a.a.e eVar = (GalnoViaRefreshView) this.lessonFragment.findCachedView(ViewIds.bingo_talk_refresh_view);
                if (eVar != null) {
                    eVar.c(true);
                }
                // A null data list is treated like a list with no qualifying package, so the
                // header entry is removed.
                ArrayList arrayList = (ArrayList) baseResponse.getData();
                if (arrayList != null) {
                    // pick the first class package that still has lessons left
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            classPackageEntity = null;
                            break;
                        }
                        classPackageEntity = (ClassPackageEntity) it.next();
                        // Progress and size arrive as strings, and a null or unparsable value
                        // counts as 0. Example: progress "3" with size "10" qualifies; "10" with
                        // "10" does not.
                        String courseProgress = classPackageEntity.getCourseProgress();
                        int parseInt = 0;
                        if (courseProgress != null) {
                            try {
                                parseInt = Integer.parseInt(courseProgress);
                            } catch (Exception e) {
                                e.printStackTrace();
                                parseInt = 0;
                            }
                        }
                        // A missing or unparsable size becomes 0, so that package is skipped
                        // unless its progress is negative.
                        String courseSize = classPackageEntity.getCourseSize();
                        int i = 0;
                        if (courseSize != null) {
                            try {
                                i = Integer.parseInt(courseSize);
                            } catch (Exception e) {
                                e.printStackTrace();
                                i = 0;
                            }
                        }
                        // The comparison is strict, so a finished package is skipped. The loop
                        // stops at the first match, so list order decides which package is shown.
                        if (parseInt < i) {
                            classPackageEntity.getLevel();
                            break;
                        }
                    }
                } else {
                    classPackageEntity = null;
                }
                if (classPackageEntity == null) {
                    OneByOneLessonAdapter oneByOneLessonAdapter = this.lessonFragment.adapter;
                    FastBookEntryView scheduleView = this.lessonFragment.scheduleView;
                    // With no header there is nothing to remove.
                    if (oneByOneLessonAdapter.getHeaderLayoutCount() != 0) {
                        oneByOneLessonAdapter.mHeaderLayout.removeView(scheduleView);
                        // The adapter is told about a removal only once the header layout is
                        // empty, since only then does the header row itself go away.
                        if (oneByOneLessonAdapter.mHeaderLayout.getChildCount() == 0) {
                            // the header has no adapter position while only the empty view is shown
                            int position = 0;
                            if (oneByOneLessonAdapter.getEmptyViewCount() == 1) {
                                position = -1;
                            }
                            if (position != -1) {
                                oneByOneLessonAdapter.notifyItemRemoved(position);
                            }
                        }
                    }
                } else {
                    FastBookEntryView fastBookEntryView = this.lessonFragment.scheduleView;
                    // The entry view is bound to the chosen package before it is placed in the
                    // header.
                    fastBookEntryView.setClassPackageEntity(classPackageEntity);
                    OneByOneLessonAdapter oneByOneLessonAdapter2 = this.lessonFragment.adapter;
                    LinearLayout headerLayout = oneByOneLessonAdapter2.mHeaderLayout;
                    // The header is expected to hold just this entry, so slot 0 is swapped rather
                    // than appended to.
                    if (headerLayout != null && headerLayout.getChildCount() > 0) {
                        // replace the existing header view
                        oneByOneLessonAdapter2.mHeaderLayout.removeViewAt(0);
                        oneByOneLessonAdapter2.mHeaderLayout.addView(fastBookEntryView, 0);
                    } else {
                        if (oneByOneLessonAdapter2.mHeaderLayout == null) {
                            // The header layout is created on first use, vertical and full width,
                            // so it spans the list.
                            oneByOneLessonAdapter2.mHeaderLayout = new LinearLayout(fastBookEntryView.getContext());
                            oneByOneLessonAdapter2.mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
                            oneByOneLessonAdapter2.mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                        }
                        int childCount = oneByOneLessonAdapter2.mHeaderLayout.getChildCount();
                        int index = childCount >= 0 ? 0 : childCount;
                        oneByOneLessonAdapter2.mHeaderLayout.addView(fastBookEntryView, index);
                        // Only the first child creates the header row, so only then is an
                        // insertion reported. As with removal, nothing is reported while the empty
                        // view is shown.
                        if (oneByOneLessonAdapter2.mHeaderLayout.getChildCount() == 1) {
                            int position;
                            if (oneByOneLessonAdapter2.getEmptyViewCount() == 1) {
                                position = -1;
                            } else {
                                position = 0;
                            }
                            if (position != -1) {
                                oneByOneLessonAdapter2.notifyItemInserted(position);
                            }
                        }
                    }
                    // Scroll to the top so the entry just placed at position 0 is visible.
                    RecyclerView recyclerView = (RecyclerView) this.lessonFragment.findCachedView(ViewIds.recycler_view);
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            } else {
                // A rejected reply both toasts the server message and switches the status view to
                // the server-error state.
                ToastHelper.showToast(GalnoViaApplication.getInstance(), baseResponse.getMessage());
                this.lessonFragment.statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                j.p.a.a.e eVar2 = (GalnoViaRefreshView) this.lessonFragment.findCachedView(ViewIds.bingo_talk_refresh_view);
                if (eVar2 != null) {
                    eVar2.c(false);
                }
            }
        } else {
            Intrinsics.throwParameterIsNullException("t");
            throw null;
        }
    }
}
