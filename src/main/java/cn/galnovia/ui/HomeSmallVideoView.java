/*
 * Shows up to four short-video entries, each a cover image and a title in its own frame, and
 * fetches them from SmallVideoRepository. A host lifecycle drives it: ON_CREATE registers for
 * network changes and starts loadSmallVideos, and ON_DESTROY unregisters and cancels the pending
 * request. A WiFi or cellular change reloads only while videoList is still empty. A successful
 * fetch goes through setData, which fills videoList and the four slots, and ItemClickListener
 * reads videoList by slot index to report taps. The disposable field holds the one request in
 * flight and is replaced on each load.
 */
package cn.galnovia.ui;

import app.api.BaseObserver;
import app.api.SmallVideoRepository;
import app.ids.ImageIds;
import app.ids2.ViewIds;
import cn.galnovia.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.galnovia.network.entity.SmallVideoEntity;
import cn.galnovia.network.entity.SmallVideoListInfo;
import cn.galnovia.network.entity.base.SmallVideoBaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.placeholder.PlaceholderTextView;

import com.kongqw.network.monitor.NetworkMonitorManager;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeSmallVideoView extends ConstraintLayout implements LifecycleObserver {

    /**
     * Lazily created by _$_findCachedViewById; maps view ids to the views found for them.
     */
    public HashMap viewCache;
    /**
     * Subscription of the latest video-list request, set in the observer's onSubscribe and
     * cancelled before each new load and on destroy.
     */
    public Disposable disposable;
    /**
     * Cover and title views for the four slots, filled in the constructor from each frame's first
     * child. A pair stays null when its frame or child is missing, and setData then skips that
     * slot's image or text.
     */
    public AppCompatImageView coverView1;
    public PlaceholderTextView titleView1;
    public AppCompatImageView coverView2;
    public PlaceholderTextView titleView2;
    public AppCompatImageView coverView3;
    public PlaceholderTextView titleView3;
    public AppCompatImageView coverView4;
    public PlaceholderTextView titleView4;

    /**
     * Receives the tapped slot position and the entity at that index in videoList, or null when
     * the list is shorter; called from ItemClickListener.
     */
    public Function2<? super Integer, ? super SmallVideoEntity, Unit> itemClickListener;

    /**
     * Invoked when the title view reports load-more; while it is null the tap does nothing.
     */
    public Function0<Unit> loadMoreListener;

    /**
     * Copy of the latest list passed to setData; ItemClickListener reads it by position, and
     * onNetworkStateChange reloads while it is empty.
     */
    public final ArrayList<SmallVideoEntity> videoList = new ArrayList();

    public HomeSmallVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this view and the
        // returned root is this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.view_home_small_video, this, true);
        TitleView titleView = (TitleView) root.findViewById(ViewIds.title_view);
        if (titleView != null) {
            // The listener field is read at tap time, so setOnLoadMoreSmallVideoListener may be
            // called after construction.
            titleView.setOnLoadMoreListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Function0<Unit> listener = HomeSmallVideoView.this.loadMoreListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        // Each frame wraps one item layout as its first child. The item gets a click listener
        // tagged with its slot position, 0 to 3, and its cover and title views are kept for
        // setData; the same steps repeat for frame2 to frame4.
        FrameLayout frame1 = (FrameLayout) root.findViewById(ViewIds.frame1);
        if (frame1 != null) {
            View item = frame1.getChildAt(0);
            if (item != null) {
                item.setOnClickListener(new ItemClickListener(0, this));
                coverView1 = (AppCompatImageView) item.findViewById(ViewIds.iv_cover);
                titleView1 = (PlaceholderTextView) item.findViewById(ViewIds.tv_small_video_title);
            }
        }
        FrameLayout frame2 = (FrameLayout) root.findViewById(ViewIds.frame2);
        if (frame2 != null) {
            View item = frame2.getChildAt(0);
            if (item != null) {
                item.setOnClickListener(new ItemClickListener(1, this));
                coverView2 = (AppCompatImageView) item.findViewById(ViewIds.iv_cover);
                titleView2 = (PlaceholderTextView) item.findViewById(ViewIds.tv_small_video_title);
            }
        }
        FrameLayout frame3 = (FrameLayout) root.findViewById(ViewIds.frame3);
        if (frame3 != null) {
            View item = frame3.getChildAt(0);
            if (item != null) {
                item.setOnClickListener(new ItemClickListener(2, this));
                coverView3 = (AppCompatImageView) item.findViewById(ViewIds.iv_cover);
                titleView3 = (PlaceholderTextView) item.findViewById(ViewIds.tv_small_video_title);
            }
        }
        FrameLayout frame4 = (FrameLayout) root.findViewById(ViewIds.frame4);
        if (frame4 != null) {
            View item = frame4.getChildAt(0);
            if (item != null) {
                item.setOnClickListener(new ItemClickListener(3, this));
                coverView4 = (AppCompatImageView) item.findViewById(ViewIds.iv_cover);
                titleView4 = (PlaceholderTextView) item.findViewById(ViewIds.tv_small_video_title);
            }
        }
    }

    /**
     * Replaces videoList with list, hides every slot, then reveals and fills one slot per entry in
     * order. Entries beyond the fourth are kept in videoList but not shown. A null list clears
     * videoList and leaves all slots hidden.
     */
    private final void setData(ArrayList<SmallVideoEntity> list) {
        this.videoList.clear();
        if (list != null) {
            this.videoList.addAll(list);
        }

        // The first row is hidden with INVISIBLE, so it keeps its space while an unused slot stays
        // blank.
        FrameLayout frameLayout1 = (FrameLayout) _$_findCachedViewById(ViewIds.frame1);
        if (frameLayout1 != null) {
            frameLayout1.setVisibility(View.INVISIBLE);
        }

        FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(ViewIds.frame2);
        if (frameLayout2 != null) {
            frameLayout2.setVisibility(View.INVISIBLE);
        }

        int size;
        if (list != null)
            size = list.size();
        else {
            size = 0;
        }

        // The second row is only kept in the layout when there are more than two videos
        FrameLayout frameLayout3;
        // Example: with three videos, frames 3 and 4 become INVISIBLE, the loop then shows frames
        // 1 to 3, and frame 4 remains as an empty space; with two videos both are GONE and the
        // bottom row collapses.
        if (2 < size) {
            frameLayout3 = (FrameLayout) _$_findCachedViewById(ViewIds.frame3);
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(View.INVISIBLE);
            }
            frameLayout3 = (FrameLayout) _$_findCachedViewById(ViewIds.frame4);
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(View.INVISIBLE);
            }
        } else {
            frameLayout3 = (FrameLayout) _$_findCachedViewById(ViewIds.frame3);
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(View.GONE);
            }
            frameLayout2 = (FrameLayout) _$_findCachedViewById(ViewIds.frame4);
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.GONE);
            }
        }

        // index counts entries from 0 and selects the slot; the four branches differ only in which
        // frame and view pair they fill.
        Iterator<SmallVideoEntity> iterator = this.videoList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            SmallVideoEntity entity = iterator.next();
            int next = index + 1;

            String cover = entity.getCover();
            String title = entity.getTitle();

            if (index == 0) {
                FrameLayout frame = (FrameLayout) _$_findCachedViewById(ViewIds.frame1);
                if (frame != null) {
                    frame.setVisibility(View.VISIBLE);
                }
                ImageView coverView = this.coverView1;
                if (coverView != null) {
                    // The measured size becomes Glide's target size, so it depends on the last
                    // measure pass; before the first one, both values are 0.
                    int width = coverView.getMeasuredWidth();
                    int height = coverView.getMeasuredHeight();
                    // A null or empty URL skips the request and sets the default cover as the
                    // background. Otherwise Glide shows the same default while loading and on
                    // error, cropped to fill the view.
                    if (cover == null || cover.length() == 0) {
                        coverView.setBackgroundResource(ImageIds.default_cover_2);
                    } else {
                        Glide.with(coverView).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2)
                                .centerCrop().override(width, height).into(coverView);
                    }
                }
                TextView titleView = this.titleView1;
                if (titleView != null) {
                    titleView.setText(title);
                }
            } else if (index == 1) {
                FrameLayout frame = (FrameLayout) _$_findCachedViewById(ViewIds.frame2);
                if (frame != null) {
                    frame.setVisibility(View.VISIBLE);
                }
                ImageView coverView = this.coverView2;
                if (coverView != null) {
                    int width = coverView.getMeasuredWidth();
                    int height = coverView.getMeasuredHeight();
                    if (cover == null || cover.length() == 0) {
                        coverView.setBackgroundResource(ImageIds.default_cover_2);
                    } else {
                        Glide.with(coverView).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2)
                                .centerCrop().override(width, height).into(coverView);
                    }
                }
                TextView titleView = this.titleView2;
                if (titleView != null) {
                    titleView.setText(title);
                }
            } else if (index == 2) {
                FrameLayout frame = (FrameLayout) _$_findCachedViewById(ViewIds.frame3);
                if (frame != null) {
                    frame.setVisibility(View.VISIBLE);
                }
                ImageView coverView = this.coverView3;
                if (coverView != null) {
                    int width = coverView.getMeasuredWidth();
                    int height = coverView.getMeasuredHeight();
                    if (cover == null || cover.length() == 0) {
                        coverView.setBackgroundResource(ImageIds.default_cover_2);
                    } else {
                        Glide.with(coverView).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2)
                                .centerCrop().override(width, height).into(coverView);
                    }
                }
                TextView titleView = this.titleView3;
                if (titleView != null) {
                    titleView.setText(title);
                }
            } else if (index == 3) {
                // Last slot; a fifth or later entry matches no branch and only advances index.
                FrameLayout frame = (FrameLayout) _$_findCachedViewById(ViewIds.frame4);
                if (frame != null) {
                    frame.setVisibility(View.VISIBLE);
                }
                ImageView coverView = this.coverView4;
                if (coverView != null) {
                    int width = coverView.getMeasuredWidth();
                    int height = coverView.getMeasuredHeight();
                    if (cover == null || cover.length() == 0) {
                        coverView.setBackgroundResource(ImageIds.default_cover_2);
                    } else {
                        Glide.with(coverView).load(cover).placeholder(ImageIds.default_cover_2).error(ImageIds.default_cover_2)
                                .centerCrop().override(width, height).into(coverView);
                    }
                }
                TextView titleView = this.titleView4;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            index = next;
        }
    }

    /**
     * The annotation limits calls to WiFi and cellular states. A reload happens only while
     * videoList is empty, that is before any non-empty result reached setData, so a connection
     * regained after a failed first fetch fills the view.
     */
    @NetworkMonitor(monitorFilter = {NetworkState.WIFI, NetworkState.CELLULAR})
    public final void onNetworkStateChange(NetworkState netWorkState) {
        if (this.videoList.isEmpty()) {
            loadSmallVideos();
        }
    }

    /**
     * Looks up a view once and remembers it by id. A missing view is stored as null, which the
     * next call treats as a miss and searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Cancels any request still running before starting a new one, so only the newest result
     * reaches setData.
     */
    public final void loadSmallVideos() {
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            current = this.disposable;
            if (current != null) {
                current.dispose();
            }
        }

        ParamsBuilder builder = new ParamsBuilder(null, 1, null);
        // Parameters are sent as strings; pageSize 4 equals the number of slots, and only the
        // first page is ever requested.
        builder.put("pageSize", "4");
        builder.put("pageNo", "1");
        builder.put("client", "1");
        Observable<SmallVideoBaseResponse<SmallVideoListInfo>> observable = SmallVideoRepository.fetchVideoList(builder);
        Context viewContext = getContext();
        Context applicationContext = viewContext.getApplicationContext();
        // The observer gets the application context rather than the view's own context.
        observable.subscribe(new BaseObserver(applicationContext) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Stored so the next loadSmallVideos call or onParentDestroy can cancel this
                // request.
                HomeSmallVideoView.this.disposable = d;
            }

            @Override
            public void onFailure(Throwable error) {
                // Errors are only printed; the view's visibility and videoList keep their previous
                // state.
                error.printStackTrace();
            }

            @Override
            public void onSuccess(Object result) {
                SmallVideoBaseResponse response = (SmallVideoBaseResponse) result;
                ArrayList<SmallVideoEntity> list = null;
                // A response that is not a success leaves everything unchanged. A success with no
                // content or an empty list hides the whole view with GONE, and a non-empty list
                // shows it and fills the slots.
                if (response.isSuccess()) {
                    SmallVideoListInfo content = (SmallVideoListInfo) response.getContent();
                    if (content != null) {
                        list = content.getSmallVideoList();
                    }
                    if (list == null || list.isEmpty()) {
                        HomeSmallVideoView.this.setVisibility(View.GONE);
                    } else {
                        HomeSmallVideoView.this.setVisibility(View.VISIBLE);
                        HomeSmallVideoView.this.setData(list);
                    }
                }
            }
        });
    }

    /**
     * Fires only after the host adds this view as an observer to its Lifecycle; registers for
     * network callbacks and loads the first page.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onParentCreate() {
        NetworkMonitorManager.Companion.getInstance().register(this);
        loadSmallVideos();
    }

    /**
     * Counterpart of onParentCreate: stops network callbacks and disposes the pending request, so
     * its result no longer reaches this view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onParentDestroy() {
        NetworkMonitorManager.Companion.getInstance().unregister(this);
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            current = this.disposable;
            if (current != null) {
                current.dispose();
            }
        }
    }

    /**
     * Stored and read on each load-more tap from the title view.
     */
    public final void setOnLoadMoreSmallVideoListener(Function0<Unit> listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Stored and read on each slot tap by ItemClickListener.
     */
    public final void setOnSmallVideoItemClickListener(Function2<? super Integer, ? super SmallVideoEntity, Unit> listener) {
        this.itemClickListener = listener;
    }

}
