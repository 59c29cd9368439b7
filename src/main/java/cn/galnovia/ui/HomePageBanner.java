package cn.galnovia.ui;

import app.core.ids.DimenIds;
import app.ids.ImageIds;
import app.api.BaseObserver;
import app.api.SmallVideoRepository;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.galnovia.network.entity.BannerEntity;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;

import com.kongqw.network.monitor.NetworkMonitorManager;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;

import i.n.g;
import i.n.o_2;

import j.d.a.i_2;
import j.s.a.a_2;

import java.util.ArrayList;

import m.e;
import m.g.a.l_2;

/**
 * Home page banner whose data is loaded over the network. Like HomeOpenClassView, it depends on
 * the host forwarding create and destroy events.
 */
public final class HomePageBanner extends a_2 implements g {
    public l.a.m.b disposable;

    /**
     * 首页Banner的数据源
     */
    public final ArrayList<BannerEntity> bannerEntityList = new ArrayList<>();

    /**
     * Banner Item 的 ClickListener
     */
    public l_2<? super BannerEntity, e> bannerItemClickListener;

    @o_2(i.n.e.a_2.ON_CREATE)
    public final void onParentCreate() {
        NetworkMonitorManager.Companion.getInstance().register(this);
        loadBanners();
    }

    /**
     * Data is kept only after a successful response with non-null content. An empty list therefore
     * also triggers a reload on every WIFI or CELLULAR change.
     */
    @NetworkMonitor(monitorFilter = {NetworkState.WIFI, NetworkState.CELLULAR})
    public final void onNetworkStateChange(NetworkState netWorkState) {
        // retry only while no banner data has been loaded yet
        if (bannerEntityList == null || bannerEntityList.isEmpty()) loadBanners();
    }

    public HomePageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        g = 1;
        K = new BannerImageHolder();
        h = 4000;
        u = 17;

        P = new j.s.a.h.b() {
            @Override
            public final void a(int position) {
                l_2<? super BannerEntity, e> listener = bannerItemClickListener;
                // The position is checked against the current list because a reload can clear it
                // and refill it with fewer entries.
                if (listener != null && position < bannerEntityList.size()) {
                    listener.invoke(bannerEntityList.get(position));
                }
            }
        };
    }

    public final class BannerImageHolder extends j.s.a.i.a_2 {

        @Override
        public View a(Context context) {
            j.m.a.b imageView = new j.m.a.b(context);

            imageView.setScaleType(ImageView.ScaleType.FIT_END);
            imageView.setCornerRadius(10);

            if (!imageView.j_4) {
                imageView.j_4 = true;
                imageView.a(true);
                imageView.invalidate();
            }
            // The page margins become horizontal padding, and the int cast drops the fraction, so
            // 15.75 becomes 15.
            float dimension = context.getResources().getDimension(DimenIds.home_page_margin_start);
            float dimension2 = context.getResources().getDimension(DimenIds.home_page_margin_end);
            Log.i("HomePageBanner", "paddingStart = " + dimension + "  paddingEnd = " + dimension2);
            imageView.setPadding((int) dimension, 0, (int) dimension2, 0);
            imageView.setOval(false);
            return imageView;
        }

        @Override
        public void a(Context context, Object any, View view) {
            ImageView imageView = (ImageView) view;
            // Items that are not a BannerEntity get no image. Unlike the lesson cover, a null or
            // empty image is still passed to the loader.
            if (any instanceof BannerEntity) {
                String image = ((BannerEntity) any).getImage();
                ((i_2) ((i_2) j.d.a.b.a(imageView).a(image).c(ImageIds.default_cover_2)).a(ImageIds.default_cover_2)).a(imageView);
            }
        }
    }

    public final void loadBanners() {
        if (disposable != null && !disposable.d()) {
            if (disposable != null) {
                disposable.c();
            }
        }
        SmallVideoRepository.getBanners().a(new BaseObserver<SmallVideoBaseResponse<ArrayList<BannerEntity>>>(getContext().getApplicationContext()) {
            @Override
            public void onSubscribe(l.a.m.b d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(SmallVideoBaseResponse<ArrayList<BannerEntity>> t) {
                // Null content or a non-success response keeps the banners already shown.
                if (t.isSuccess()) {
                    ArrayList<BannerEntity> content = t.getContent();
                    if (content != null) {
                        // The list is refilled in place rather than replaced, because the click
                        // handler and the retry check read this same instance.
                        bannerEntityList.clear();
                        bannerEntityList.addAll(content);
                        y = bannerEntityList;
                        s = y.size();
                        HomePageBanner.this.b();
                    }
                }
            }
        });
    }

    @o_2(i.n.e.a_2.ON_DESTROY)
    public final void onParentDestroy() {
        NetworkMonitorManager.Companion.getInstance().unregister(this);

        if (disposable != null && !disposable.d()) {
            if (disposable != null) {
                disposable.c();
            }
        }
    }

    public final void setOnBannerItemClickListener(l_2<? super BannerEntity, e> listener) {
        this.bannerItemClickListener = listener;
    }


}
