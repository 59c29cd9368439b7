/*
 * Shows a single card for the latest open course and keeps it filled from the network. The owner's
 * ON_CREATE event registers the view for network changes and starts loadOpenClass; each WIFI or
 * CELLULAR change calls it again until a lesson has been stored. loadOpenClass cancels any pending
 * request, then either hides the card on an empty result or fills the cover, title, start time and
 * booking count. Clicks on the card and on the title's "more" action go to listeners the host
 * sets. ON_DESTROY unregisters the view and cancels the request.
 */
package cn.galnovia.ui;

import app.ids2.ViewIds;
import cn.galnovia.app.R;
import app.ids.ImageIds;
import app.api.BaseObserver;
import app.api.ServiceApi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.placeholder.PlaceholderTextView;

import com.kongqw.network.monitor.NetworkMonitorManager;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The lifecycle-annotated methods run only once this view is added as an observer to some owner's
 * Lifecycle.
 */
public final class HomeOpenClassView extends ConstraintLayout implements LifecycleObserver {

    /**
     * 网络请求 disposable
     */
    public Disposable disposable;

    /**
     * “开播”条目 View ClickListener
     */
    public Function2<? super Integer, ? super LessonEntity, Unit> openClassItemClickListener;

    /**
     * 点击“开播” More Item 的 ClickListener
     */
    public Function0<Unit> loadMoreListener;

    /**
     * 课程实体
     */
    public LessonEntity lessonEntity;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
        // Registering before the first load means a network change during that load can also
        // trigger a retry.
        NetworkMonitorManager.Companion.getInstance().register(this);
        loadOpenClass();
    }

    @NetworkMonitor(monitorFilter = {NetworkState.WIFI, NetworkState.CELLULAR})
    public final void onNetworkStateChange(NetworkState networkState) {
        // retry only while no lesson has been loaded yet
        if (lessonEntity == null) loadOpenClass();
    }

    public HomeOpenClassView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated layout under it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_home_open_class, this, true);
        if (view == null) return;

        TitleView title_view = view.findViewById(ViewIds.title_view);
        if (title_view != null){
            title_view.setOnLoadMoreListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The field is read at click time, so a listener set after construction still
                    // receives the event.
                    Function0<Unit> listener = loadMoreListener;
                    if (listener != null) listener.invoke();
                    return Unit.INSTANCE;
                }
            });
        }

        ConstraintLayout constraint_layout = view.findViewById(ViewIds.constraint_layout);
        if (constraint_layout != null){
            constraint_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Function2<? super Integer,? super LessonEntity, Unit> listener = openClassItemClickListener;
                    // The card shows one lesson, so the position is always 0. Before a successful
                    // load the lesson passed is null.
                    if (listener != null) listener.invoke(0, lessonEntity);
                }
            });
        }
    }


    /**
     * A second call cancels any unfinished request, so only the newest response updates the card.
     */
    public final void loadOpenClass() {
        if ((disposable != null) && !disposable.isDisposed()) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
        // The application context is used for both the request and the observer.
        ServiceApi.getLatestOpenCourse(getContext().getApplicationContext()).subscribe(new BaseObserver<BaseResponse<LessonEntity>>(getContext().getApplicationContext()) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Storing d here lets a later loadOpenClass or onParentDestroy dispose this
                // request.
                disposable = d;
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures are only logged. The card keeps its previous content, and lessonEntity
                // stays as it was, so a null value still allows a network-triggered retry.
                e.printStackTrace();
            }

            @Override
            public void onSuccess(BaseResponse<LessonEntity> t) {
                // A response that is not successful leaves the card and lessonEntity untouched.
                if (t.isSuccess()) {
                    LessonEntity data = t.getData();
                    if (data == null) {
                        // Hiding the card here does not clear an earlier lessonEntity.
                        setVisibility(View.GONE);
                        return;
                    }
                    setVisibility(View.VISIBLE);
                    lessonEntity = data;

                    AppCompatImageView iv_cover = (AppCompatImageView) findCachedView(ViewIds.iv_cover);
                    String cover = data.getCover();
                    // An empty or null cover shows the default image as background. Otherwise
                    // Glide loads the URL center-cropped, using the same default image as
                    // placeholder and error image.
                    if (cover == null || cover.length() == 0) {
                        iv_cover.setBackgroundResource(ImageIds.default_cover_2);
                    } else {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(iv_cover).load(cover).placeholder(ImageIds.default_cover_2)).error(ImageIds.default_cover_2)).centerCrop()).into(iv_cover);
                    }

                    PlaceholderTextView tv_open_class_title = (PlaceholderTextView) findCachedView(ViewIds.tv_open_class_title);
                    if (tv_open_class_title != null) tv_open_class_title.setText(data.getLessonName());

                    // The start time is a string of epoch milliseconds. Null or unparsable text
                    // leaves 0, which formats as the epoch in the device's time zone.
                    long time = 0;
                    try {
                        String startTime = data.getStartTime();
                        if (startTime != null) time = Long.parseLong(startTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PlaceholderTextView tv_time = (PlaceholderTextView) findCachedView(ViewIds.tv_time);
                    if (tv_time != null)
                        tv_time.setText(String.format("%s 开始", Arrays.copyOf(new Object[]{new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(time)}, 1)));

                    PlaceholderTextView tv_count = (PlaceholderTextView) findCachedView(ViewIds.tv_count);
                    // A null count is shown as "0", giving "已有0人预约".
                    if (tv_count != null) tv_count.setText(String.format("已有%s人预约", Arrays.copyOf(new Object[]{(data.getCount() == null ? "0" : data.getCount())}, 1)));
                }
            }
        });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        NetworkMonitorManager.Companion.getInstance().unregister(this);

        // Cancels any unfinished request so its callback can no longer update the view.
        if ((disposable != null) && !disposable.isDisposed()) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }


    public final void setOnOpenClassItemClickListener(Function2<? super Integer, ? super LessonEntity, Unit> listener) {
        this.openClassItemClickListener = listener;
    }

    public final void setOnLoadMoreOpenClassListener(Function0<Unit> listener) {
        this.loadMoreListener = listener;
    }

    public HashMap viewCache;

    /**
     * Finds views by id and memoises them in a lazily created map. A null lookup is stored as
     * null, and the next get then misses, so missing ids are searched again on every call.
     */
    public View findCachedView(int viewResId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewResId);
        if (view == null) {
            view = findViewById(viewResId);
            viewCache.put(viewResId, view);
        }
        return view;
    }

}
