package cn.galnovia.ui;

import app.core.ids.LayoutIds;
import app.core.ids.ViewIds;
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

import i.n.g;
import i.n.o_2;

import j.d.a.i_2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import l.a.m.b;

import m.e;
import m.g.a.a_2;
import m.g.a.p_2;

/**
 * Shows a single upcoming lesson on the home page. The host must forward its create and destroy
 * events so that network monitoring and the pending request are started and released.
 */
public final class HomeOpenClassView extends ConstraintLayout implements g {

    /**
     * 网络请求 disposable
     */
    public b disposable;

    /**
     * “开播”条目 View ClickListener
     */
    public p_2<? super Integer, ? super LessonEntity, e> openClassItemClickListener;

    /**
     * 点击“开播” More Item 的 ClickListener
     */
    public a_2<e> loadMoreListener;

    /**
     * 课程实体
     */
    public LessonEntity lessonEntity;

    /**
     * Registers for network changes before the first load, so a failed load can be retried when
     * WIFI or CELLULAR returns. onParentDestroy undoes the registration.
     */
    @o_2(i.n.e.a_2.ON_CREATE)
    public final void onParentCreate() {
        NetworkMonitorManager.Companion.getInstance().register(this);
        loadOpenClass();
    }

    @NetworkMonitor(monitorFilter = {NetworkState.WIFI, NetworkState.CELLULAR})
    public final void onNetworkStateChange(NetworkState networkState) {
        // retry only while no lesson has been loaded yet
        if (lessonEntity == null) loadOpenClass();
    }

    /**
     * Both listeners read the current field when clicked, so they may be set before or after
     * inflation.
     */
    public HomeOpenClassView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.view_home_open_class, this, true);
        if (view == null) return;

        TitleView title_view = view.findViewById(ViewIds.title_view);
        if (title_view != null){
            title_view.setOnLoadMoreListener(new a_2<e>() {
                @Override
                public e invoke() {
                    a_2<e> listener = loadMoreListener;
                    if (listener != null) listener.invoke();
                    return e.a;
                }
            });
        }

        ConstraintLayout constraint_layout = view.findViewById(ViewIds.constraint_layout);
        if (constraint_layout != null){
            constraint_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    p_2<? super Integer,? super LessonEntity, e> listener = openClassItemClickListener;
                    // The position is always 0 because only one lesson is shown. lessonEntity is
                    // null until a load succeeds with data.
                    if (listener != null) listener.a(0, lessonEntity);
                }
            });
        }
    }


    /**
     * disposable is reassigned in onSubscribe, so this check only sees the most recent request.
     */
    public final void loadOpenClass() {
        if ((disposable != null) && !disposable.d()) {
            if (disposable != null) {
                disposable.c();
            }
        }
        ServiceApi.getLesson(getContext().getApplicationContext()).a(new BaseObserver<BaseResponse<LessonEntity>>(getContext().getApplicationContext()) {
            @Override
            public void onSubscribe(b d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onFailure(Throwable e) {
                // Only logged. lessonEntity stays null, so the next network change retries.
                e.printStackTrace();
            }

            @Override
            public void onSuccess(BaseResponse<LessonEntity> t) {
                // A non-success response leaves the view unchanged. A success with no data hides
                // the whole view.
                if (t.isSuccess()) {
                    LessonEntity data = t.getData();
                    if (data == null) {
                        setVisibility(View.GONE);
                        return;
                    }
                    setVisibility(View.VISIBLE);
                    lessonEntity = data;

                    AppCompatImageView iv_cover = (AppCompatImageView) findCachedView(ViewIds.iv_cover);
                    String cover = data.getCover();
                    // A null or empty cover goes straight to the default image instead of starting
                    // a load.
                    if (cover == null || cover.length() == 0) {
                        iv_cover.setBackgroundResource(ImageIds.default_cover_2);
                    } else {
                        ((i_2) ((i_2) ((i_2) j.d.a.b.a(iv_cover).a(cover).c(ImageIds.default_cover_2)).a(ImageIds.default_cover_2)).c()).a(iv_cover);
                    }

                    PlaceholderTextView tv_open_class_title = (PlaceholderTextView) findCachedView(ViewIds.tv_open_class_title);
                    if (tv_open_class_title != null) tv_open_class_title.setText(data.getLessonName());

                    // time stays 0 if startTime is null or not a plain long, such as "abc".
                    long time = 0;
                    try {
                        String startTime = data.getStartTime();
                        if (startTime != null) time = Long.parseLong(startTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PlaceholderTextView tv_time = (PlaceholderTextView) findCachedView(ViewIds.tv_time);
                    if (tv_time != null)
                        tv_time.setText(String.format("%s 开始", Arrays.copyOf(new Object[]{j.b.a.a.a_2.a(time, new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()), "format.format(time)")}, 1)));

                    PlaceholderTextView tv_count = (PlaceholderTextView) findCachedView(ViewIds.tv_count);
                    // A count of "12" shows as 已有12人预约. A null count shows as 已有0人预约.
                    if (tv_count != null) tv_count.setText(String.format("已有%s人预约", Arrays.copyOf(new Object[]{(data.getCount() == null ? "0" : data.getCount())}, 1)));
                }
            }
        });
    }


    @o_2(i.n.e.a_2.ON_DESTROY)
    public final void onParentDestroy() {
        NetworkMonitorManager.Companion.getInstance().unregister(this);

        if ((disposable != null) && !disposable.d()) {
            if (disposable != null) {
                disposable.c();
            }
        }
    }


    public final void setOnOpenClassItemClickListener(p_2<? super Integer, ? super LessonEntity, e> listener) {
        this.openClassItemClickListener = listener;
    }

    public final void setOnLoadMoreOpenClassListener(a_2<e> listener) {
        this.loadMoreListener = listener;
    }

    public HashMap viewCache;

    /**
     * A null result is stored but reads back as a miss, so ids not found in the layout are looked
     * up again on every call.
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
