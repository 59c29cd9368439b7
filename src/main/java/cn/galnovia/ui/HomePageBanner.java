/*
 * Home-page image carousel that fetches its banner list and shows each image in a rounded view.
 * The ON_CREATE event registers for network changes and calls loadBanners. Each WIFI or CELLULAR
 * change retries while the list is still empty. A successful response replaces bannerEntityList,
 * passes it to the carousel and starts it. A click position is mapped back to its entity for the
 * host's listener, and ON_DESTROY unregisters the view and cancels the request.
 */
package cn.galnovia.ui;

import cn.galnovia.app.R;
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

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomePageBanner extends Banner implements LifecycleObserver {
    /**
     * Subscription of the latest banner request, cancelled by a new load or by the destroy event.
     */
    public Disposable disposable;

    /**
     * 首页Banner的数据源
     */
    public final ArrayList<BannerEntity> bannerEntityList = new ArrayList<>();

    /**
     * Banner Item 的 ClickListener
     */
    public Function1<? super BannerEntity, Unit> bannerItemClickListener;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
        NetworkMonitorManager.Companion.getInstance().register(this);
        loadBanners();
    }

    @NetworkMonitor(monitorFilter = {NetworkState.WIFI, NetworkState.CELLULAR})
    public final void onNetworkStateChange(NetworkState netWorkState) {
        // retry only while no banner data has been loaded yet
        if (bannerEntityList == null || bannerEntityList.isEmpty()) loadBanners();
    }

    public HomePageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The image loader must be set before the first setImages call, because it creates and
        // fills every page view.
        setBannerStyle(1);
        setImageLoader(new BannerImageHolder());
        setDelayTime(4000);
        setIndicatorGravity(17);

        setOnBannerListener(new OnBannerListener() {
            @Override
            public final void OnBannerClick(int position) {
                Function1<? super BannerEntity, Unit> listener = bannerItemClickListener;
                // The bounds check skips positions that fall outside the current list. The
                // listener is read at click time, so it may be set later.
                if (listener != null && position < bannerEntityList.size()) {
                    listener.invoke(bannerEntityList.get(position));
                }
            }
        });
    }

    /**
     * Adapts the carousel's image hooks: createImageView builds each page view, and displayImage
     * loads one item into it.
     */
    public final class BannerImageHolder extends ImageLoader {

        @Override
        public View createImageView(Context context) {
            RoundedImageView imageView = new RoundedImageView(context);

            imageView.setScaleType(ImageView.ScaleType.FIT_END);
            // The corner radius is passed straight to the rounded view. mutateBackground(true)
            // applies the rounding to the background as well.
            imageView.setCornerRadius(10);

            imageView.mutateBackground(true);
            float dimension = context.getResources().getDimension(R.dimen.home_page_margin_start);
            float dimension2 = context.getResources().getDimension(R.dimen.home_page_margin_end);
            Log.i("HomePageBanner", "paddingStart = " + dimension + "  paddingEnd = " + dimension2);
            // The horizontal padding comes from the home page start and end margin dimensions, so
            // each image lines up with the page content.
            imageView.setPadding((int) dimension, 0, (int) dimension2, 0);
            imageView.setOval(false);
            return imageView;
        }

        @Override
        public void displayImage(Context context, Object any, View view) {
            ImageView imageView = (ImageView) view;
            // Only BannerEntity items are loaded. Any other object leaves the view unchanged.
            if (any instanceof BannerEntity) {
                String image = ((BannerEntity) any).getImage();
                ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(image).placeholder(ImageIds.default_cover_2)).error(ImageIds.default_cover_2)).into(imageView);
            }
        }
    }

    public final void loadBanners() {
        // Cancelling an unfinished request first means only the newest response refills the list.
        if (disposable != null && !disposable.isDisposed()) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
        SmallVideoRepository.getBanners().subscribe(new BaseObserver<SmallVideoBaseResponse<ArrayList<BannerEntity>>>(getContext().getApplicationContext()) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(SmallVideoBaseResponse<ArrayList<BannerEntity>> t) {
                if (t.isSuccess()) {
                    ArrayList<BannerEntity> content = t.getContent();
                    // Null content keeps the current list and carousel. Clearing and then adding
                    // keeps the same list instance the click handler reads.
                    if (content != null) {
                        bannerEntityList.clear();
                        bannerEntityList.addAll(content);
                        setImages(bannerEntityList);
                        // HomePageBanner.this picks the carousel's start, not a method of the
                        // anonymous observer.
                        HomePageBanner.this.start();
                    }
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        NetworkMonitorManager.Companion.getInstance().unregister(this);

        // Cancels any unfinished request so it cannot refill the list after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    public final void setOnBannerItemClickListener(Function1<? super BannerEntity, Unit> listener) {
        this.bannerItemClickListener = listener;
    }


}
