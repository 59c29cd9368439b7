/*
 * Home-screen card that fetches a lesson list and shows only its first lesson: teacher avatar,
 * weekday with start time, and lesson name. Fetching starts when the observed lifecycle reaches
 * ON_CREATE, which also registers this view with the network monitor. ON_DESTROY unregisters it
 * and disposes the request whose Disposable onSubscribe saved. The card hides itself on a failed
 * request, an unsuccessful response or an empty list, and bindLesson fills it otherwise.
 */
package cn.galnovia.ui;

import app.ids.ScheduleCardClickListener;
import app.ids2.ViewIds;
import cn.galnovia.app.R;
import app.api.BaseObserver;
import app.api.ServiceApi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;

import com.kongqw.network.monitor.NetworkMonitorManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class HomeLearningScheduleCardView extends ConstraintLayout implements LifecycleObserver {
    public Function1<? super LessonEntity, Unit> cardClickListener;
    public Disposable disposable;
    public HashMap viewCache;

    /**
     * Static helper applied to the card itself. It sets a ScheduleCardClickListener built from the
     * card and the lesson, then fills the avatar, time and name children looked up through
     * findCachedView.
     */
    public static final void bindLesson(HomeLearningScheduleCardView homeLearningScheduleCardView, LessonEntity lessonEntity) {
        homeLearningScheduleCardView.setOnClickListener(new ScheduleCardClickListener(homeLearningScheduleCardView, lessonEntity));
        AvatarView circle_image_view = (AvatarView) homeLearningScheduleCardView.findCachedView(ViewIds.circle_image_view);
        if (circle_image_view != null) {
            circle_image_view.loadAvatar(lessonEntity.getTeacherAvatar());
        }
        // startTime holds milliseconds as text. When it is null or not a number, the exception is
        // only logged and startMillis stays 0, so the card shows instant 0 in the default time
        // zone.
        long startMillis = 0;
        try {
            String startTime = lessonEntity.getStartTime();
            if (startTime != null) {
                startMillis = Long.parseLong(startTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from SUNDAY = 1 to
        // SATURDAY = 7; a Wednesday gives 4, which selects element 3.
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar instance = Calendar.getInstance();
        Date date = new Date();
        date.setTime(startMillis);
        instance.setTime(date);
        String weekday = weekdays[instance.get(Calendar.DAY_OF_WEEK) - 1];
        AppCompatTextView appCompatTextView = (AppCompatTextView) homeLearningScheduleCardView.findCachedView(ViewIds.tv_time);
        if (appCompatTextView != null) {
            // The weekday label and a space come before an MM-dd HH:mm time in the default locale.
            // Passing a Long works because SimpleDateFormat formats any Number as milliseconds.
            appCompatTextView.setText(String.format("%s %s", weekday,
                    new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Long.valueOf(startMillis))));
        }
        TextView textView = (AppCompatTextView) homeLearningScheduleCardView.findCachedView(ViewIds.tv_level);
        if (textView != null) {
            textView.setText(lessonEntity.getLessonName());
        }
    }

    public HomeLearningScheduleCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_home_learning_schedule_card, this, true);
    }

    /**
     * Memoised findViewById: a null result is stored, but it is searched again on the next call
     * because get returning null counts as a miss.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final void loadSchedule() {
        Context context = getContext();
        Context applicationContext = context.getApplicationContext();
        Observable<BaseResponse<ArrayList<LessonEntity>>> lessonList = ServiceApi.getLessonList(applicationContext);
        Context context2 = getContext();
        Context applicationContext2 = context2.getApplicationContext();
        lessonList.subscribe(new BaseObserver(applicationContext2) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomeLearningScheduleCardView.this.disposable = d;
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // A failed request hides the card.
                HomeLearningScheduleCardView.this.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Object value) {
                BaseResponse response = (BaseResponse) value;
                LessonEntity entity = null;
                if (response.isSuccess()) {
                    ArrayList data = (ArrayList) response.getData();
                    if (data != null) {
                        // Only the first lesson is shown. firstOrNull yields null for an empty
                        // list, which falls through to hiding the card.
                        entity = (LessonEntity) CollectionsKt.firstOrNull((java.util.List) data);
                    }
                    if (entity != null) {
                        HomeLearningScheduleCardView.this.setVisibility(View.VISIBLE);
                        HomeLearningScheduleCardView.bindLesson(HomeLearningScheduleCardView.this, entity);
                        return;
                    }
                }
                // Reached for an unsuccessful response, null data or an empty list.
                HomeLearningScheduleCardView.this.setVisibility(View.GONE);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
        NetworkMonitorManager.Companion.getInstance().register(this);
        // The network monitor registration comes before the first load; the matching unregister is
        // in onParentDestroy.
        loadSchedule();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        NetworkMonitorManager.Companion.getInstance().unregister(this);
        Disposable current = this.disposable;
        // Disposing a still-pending request keeps its callbacks from changing visibility or
        // binding after destroy.
        if (current != null && !current.isDisposed()) {
            Disposable previous = this.disposable;
            if (previous != null) {
                previous.dispose();
            }
        }
    }

    public final void setOnScheduleCardViewClickListener(Function1<? super LessonEntity, Unit> function) {
        this.cardClickListener = function;
    }
}
