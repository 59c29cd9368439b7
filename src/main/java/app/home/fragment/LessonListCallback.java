/*
 * Receives the class-package list for ClassListFragment and updates its refresh view, status view
 * and list header. On success it ends the pull-to-refresh as successful. It then scans the
 * packages for the first one whose completed count is below its total. If it finds one, it shows
 * that package in the fragment's schedule entry in header slot 0 and scrolls to the top. If none
 * qualifies, the schedule entry is removed from the header. An unsuccessful response or a failure
 * ends the refresh as failed and sets an error status.
 */
package app.home.fragment;

import android.content.Context;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class LessonListCallback extends BaseObserver {
    public final ClassListFragment lessonFragment;

    public LessonListCallback(ClassListFragment myOneByOneClassFragment, Context context) {
        super(context);
        this.lessonFragment = myOneByOneClassFragment;
    }

    @Override
    public void onFailure(Throwable th) {
        if (th != null) {
            th.printStackTrace();
            // The throwable itself goes to the status view before the refresh is ended.
            this.lessonFragment.statusView.setError(th);
            // The refresh view is looked up on each call and may be absent; in that case only the
            // status view is updated.
            SmartRefreshLayout eVar = (GalnoViaRefreshView) this.lessonFragment.findViewById(ViewIds.bingo_talk_refresh_view);
            if (eVar != null) {
                eVar.finishRefresh(false);
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(th, "e");
        throw null;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        ClassPackageEntity classPackageEntity;
        if (baseResponse != null) {
            if (baseResponse.isSuccess()) {
                // Success sets the no-lessons status before the data is examined, whatever the
                // list turns out to hold.
                this.lessonFragment.statusView.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS);
                SmartRefreshLayout eVar = (GalnoViaRefreshView) this.lessonFragment.findViewById(ViewIds.bingo_talk_refresh_view);
                if (eVar != null) {
                    eVar.finishRefresh(true);
                }
                // A null data list counts as having no package, which leads to the header removal
                // below.
                ArrayList arrayList = (ArrayList) baseResponse.getData();
                if (arrayList != null) {
                    // pick the first class package that still has lessons left
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Running out of packages leaves classPackageEntity null, which is the
                            // case for no package with lessons left.
                            classPackageEntity = null;
                            break;
                        }
                        classPackageEntity = (ClassPackageEntity) it.next();
                        String courseProgress = classPackageEntity.getCourseProgress();
                        // Progress and size fall back to 0 when missing or not numeric; the parse
                        // exception is printed and the scan goes on.
                        int parseInt = 0;
                        if (courseProgress != null) {
                            try {
                                parseInt = Integer.parseInt(courseProgress);
                            } catch (Exception e) {
                                e.printStackTrace();
                                parseInt = 0;
                            }
                        }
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
                        // Only a package with lessons left stops the scan. For example, progress
                        // "3" with size "10" gives 3 < 10 and that package is chosen, while "10"
                        // of "10" is skipped. A missing or unreadable size becomes 0, so that
                        // package is skipped unless its progress parses to a negative number.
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
                    // With no header there is nothing to remove; the adapter is told about a removal
                    // only once the header layout is empty, and not while only the empty view shows.
                    oneByOneLessonAdapter.removeHeaderView(scheduleView);
                } else {
                    // The chosen package is set on the existing schedule view before that view is
                    // placed as the header.
                    FastBookEntryView fastBookEntryView = this.lessonFragment.scheduleView;
                    fastBookEntryView.setClassPackageEntity(classPackageEntity);
                    OneByOneLessonAdapter oneByOneLessonAdapter2 = this.lessonFragment.adapter;
                    // The header is expected to hold just this entry, so slot 0 is swapped rather
                    // than appended to; only the first child creates the header row, and nothing is
                    // reported while the empty view is shown.
                    oneByOneLessonAdapter2.setHeaderView(fastBookEntryView, 0);
                    // After the header is set, the list scrolls smoothly to position 0; if the
                    // recycler view is not found, the scroll is skipped.
                    RecyclerView recyclerView = (RecyclerView) this.lessonFragment.findViewById(ViewIds.recycler_view);
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            } else {
                // An unsuccessful response shows its message, sets the server-error status and
                // ends the refresh as failed, leaving the header untouched.
                ToastHelper.showToast(GalnoViaApplication.getInstance(), baseResponse.getMessage());
                this.lessonFragment.statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                SmartRefreshLayout eVar2 = (GalnoViaRefreshView) this.lessonFragment.findViewById(ViewIds.bingo_talk_refresh_view);
                if (eVar2 != null) {
                    eVar2.finishRefresh(false);
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(baseResponse, "t");
            throw null;
        }
    }
}
