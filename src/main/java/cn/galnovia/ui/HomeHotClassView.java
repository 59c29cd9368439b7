/*
 * Home-screen block that fetches up to four store lessons and shows them in four fixed frames,
 * each with cover, title and price, plus a load-more action. Loading starts when the observed
 * lifecycle reaches ON_CREATE, and it is retried on a Wi-Fi or cellular network change while no
 * lessons are held. ON_DESTROY unregisters from the network monitor and disposes the pending
 * request. The request's Disposable, saved in onSubscribe, is shared by loadHotClasses and the
 * destroy handler, and the lessons list links a successful response to later network callbacks.
 */
package cn.galnovia.ui;

import app.ids.ImageIds;
import app.ids2.ViewIds;
import cn.galnovia.app.R;
import app.api.BaseObserver;
import app.api.ServiceApi;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.galnovia.network.entity.StoreLessonsListInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;

import com.kongqw.network.monitor.NetworkMonitorManager;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeHotClassView extends ConstraintLayout implements LifecycleObserver {
    /**
     * Subscription of the latest request, set when it subscribes; disposing it stops that
     * request's callbacks.
     */
    public Disposable disposable;
    public Function1<? super StoreLessonsListInfo.StoreLessonEntity, Unit> hotClassClickListener;
    /**
     * Holds the last successful non-empty result and stays empty until one arrives, which is what
     * lets network changes trigger a reload.
     */
    public final ArrayList<StoreLessonsListInfo.StoreLessonEntity> lessons = new ArrayList<>();
    public Function0<Unit> loadMoreListener;
    public HashMap viewCache;

    /**
     * Fills one lesson frame: it makes the frame visible, wires the frame's tap to
     * hotClassClickListener with this entity, and sets cover, title and price from the entity. A
     * null view is ignored entirely.
     */
    public final void bindHotClass(View view, final StoreLessonsListInfo.StoreLessonEntity entity) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The callback is read at tap time, so a listener set after binding still
                    // receives the entity captured for this frame.
                    Function1<? super StoreLessonsListInfo.StoreLessonEntity, Unit> listener = HomeHotClassView.this.hotClassClickListener;
                    if (listener != null) {
                        Unit result = listener.invoke(entity);
                    }
                }
            });
        }
        if (view != null) {
            ImageView coverView = (AppCompatImageView) view.findViewById(ViewIds.iv_cover);
            if (coverView != null) {
                String cover = entity.getCover();
                int measuredWidth = coverView.getMeasuredWidth();
                int measuredHeight = coverView.getMeasuredHeight();
                // A null or empty cover URL skips Glide and shows the default cover as a
                // background. Otherwise Glide loads the URL center-cropped at the view's current
                // measured size, using the same default as placeholder and on error.
                if (cover == null || cover.length() == 0) {
                    coverView.setBackgroundResource(ImageIds.default_cover_2);
                } else {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(coverView).load(cover).placeholder(ImageIds.default_cover_2)).error(ImageIds.default_cover_2))
                            .centerCrop()).override(measuredWidth, measuredHeight)).into(coverView);
                }
            }
        }
        if (view != null) {
            TextView titleView = (AppCompatTextView) view.findViewById(ViewIds.tv_title);
            if (titleView != null) {
                titleView.setText(entity.getTitle());
            }
        }
        if (view != null) {
            AppCompatTextView priceView = (AppCompatTextView) view.findViewById(ViewIds.tv_price);
            if (priceView != null) {
                Object[] args = new Object[2];
                Spanned yen;
                // Html.fromHtml with a flags argument exists from API 24; older versions use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    yen = Html.fromHtml("&yen", Html.FROM_HTML_MODE_LEGACY);
                } else {
                    yen = Html.fromHtml("&yen");
                }
                args[0] = yen.toString();
                String price = entity.getPrice();
                // A null price prints as 0.00 after the prefix. A price of 12.50 prints as the
                // prefix followed directly by 12.50, with no space.
                args[1] = price == null ? "0.00" : price;
                priceView.setText(String.format("%s%s", args));
            }
        }
    }

    public HomeHotClassView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TitleView titleView = (TitleView) LayoutInflater.from(context).inflate(R.layout.view_home_hot_class, this, true).findViewById(ViewIds.title_view);
        if (titleView != null) {
            // Load-more taps go to loadMoreListener as read at tap time, so the setter can run
            // after construction.
            titleView.setOnLoadMoreListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Function0<Unit> listener = HomeHotClassView.this.loadMoreListener;
                    if (listener != null) {
                        Unit result = listener.invoke();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Memoised findViewById: results are kept per id in a lazily created map, and a stored null is
     * looked up again on the next call.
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

    public final void loadHotClasses() {
        // An unfinished earlier request is disposed first, so only the newest response rebinds the
        // frames.
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            Disposable previous = this.disposable;
            if (previous != null) {
                previous.dispose();
            }
        }
        Context context = getContext();
        Context applicationContext = context.getApplicationContext();
        ParamsBuilder paramsBuilder = new ParamsBuilder(null, 1, null);
        // A page size of four matches the four frames the loop below can fill.
        paramsBuilder.put("pageSize", "4");
        paramsBuilder.put("type", "MIN");
        Observable<BaseResponse<StoreLessonsListInfo>> storeLessons = ServiceApi.getStoreLessons(applicationContext, paramsBuilder);
        Context context2 = getContext();
        Context applicationContext2 = context2.getApplicationContext();
        storeLessons.subscribe(new BaseObserver(applicationContext2) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                HomeHotClassView.this.disposable = d;
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(Object value) {
                BaseResponse response = (BaseResponse) value;
                // A response that reports failure leaves visibility and the bound frames as they
                // were.
                if (response.isSuccess()) {
                    StoreLessonsListInfo data = (StoreLessonsListInfo) response.getData();
                    Collection content;
                    if (data != null) {
                        content = data.getContent();
                    } else {
                        content = null;
                    }
                    int index = 0;
                    // No data or an empty list hides the whole block.
                    if (content == null || content.isEmpty()) {
                        HomeHotClassView.this.setVisibility(View.GONE);
                    } else {
                        HomeHotClassView.this.setVisibility(View.VISIBLE);
                        HomeHotClassView owner = HomeHotClassView.this;
                        // The list is replaced, not appended to, so repeated loads do not pile up
                        // lessons.
                        owner.lessons.clear();
                        if (content != null) {
                            owner.lessons.addAll(content);
                        }
                        // With two lessons or fewer the second row is hidden
                        if (2 >= owner.lessons.size()) {
                            FrameLayout frame3 = (FrameLayout) owner.findCachedView(ViewIds.frame3);
                            frame3.setVisibility(View.GONE);
                            FrameLayout frame4 = (FrameLayout) owner.findCachedView(ViewIds.frame4);
                            frame4.setVisibility(View.GONE);
                        }
                        // Positions 0 to 3 map to frame1 to frame4; any item beyond the fourth is
                        // kept in lessons but not shown. With three lessons, frame1 to frame3 are
                        // bound and made visible, while frame4 is neither bound nor hidden here
                        // and keeps the visibility it already had.
                        for (Object item : owner.lessons) {
                            int next = index + 1;
                            StoreLessonsListInfo.StoreLessonEntity entity = (StoreLessonsListInfo.StoreLessonEntity) item;
                            int frameId;
                            if (index == 0) {
                                frameId = ViewIds.frame1;
                                owner.bindHotClass((FrameLayout) owner.findCachedView(frameId), entity);
                            } else if (index == 1) {
                                frameId = ViewIds.frame2;
                                owner.bindHotClass((FrameLayout) owner.findCachedView(frameId), entity);
                            } else if (index == 2) {
                                frameId = ViewIds.frame3;
                                owner.bindHotClass((FrameLayout) owner.findCachedView(frameId), entity);
                            } else if (index == 3) {
                                frameId = ViewIds.frame4;
                                owner.bindHotClass((FrameLayout) owner.findCachedView(frameId), entity);
                            }
                            index = next;
                        }
                    }
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
        // Registering lets onNetworkStateChange retry the load on later network changes.
        NetworkMonitorManager.Companion.getInstance().register(this);
        loadHotClasses();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        NetworkMonitorManager.Companion.getInstance().unregister(this);
        Disposable current = this.disposable;
        // Disposing here stops a request still in flight from changing the views after destroy.
        if (current != null && !current.isDisposed()) {
            Disposable previous = this.disposable;
            if (previous != null) {
                previous.dispose();
            }
        }
    }

    @NetworkMonitor(monitorFilter = {NetworkState.WIFI, NetworkState.CELLULAR})
    public final void onNetworkStateChange(NetworkState networkState) {
        ArrayList<StoreLessonsListInfo.StoreLessonEntity> arrayList = this.lessons;
        if (arrayList == null || arrayList.isEmpty()) {
            loadHotClasses();
        }
    }

    public final void setOnHotClassClickListener(Function1<? super StoreLessonsListInfo.StoreLessonEntity, Unit> function) {
        this.hotClassClickListener = function;
    }

    public final void setOnLoadMoreHotClassListener(Function0<Unit> function) {
        this.loadMoreListener = function;
    }
}
