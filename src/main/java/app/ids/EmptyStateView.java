/*
 * Shows either a loading indicator or an empty or error panel made of an image, a message and an
 * optional action button, laid over the host screen's content. The constructor inflates the layout
 * into this view and starts with both the panel and the indicator hidden. setStatus maps a Status
 * value to one display state, setError picks a message from the type of a throwable, and
 * setActionButton reveals a button that runs a callback. Every child lookup after construction
 * goes through findCachedView, which remembers findViewById results per id in viewCache. setStatus
 * and setError return this, so their calls can be chained.
 */
package app.ids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.galnovia.app.R;

import com.bumptech.glide.load.HttpException;
import com.wang.avi.AVLoadingIndicatorView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

public final class EmptyStateView extends ConstraintLayout {
    /**
     * Raw map from a view id, as an Integer, to the View found for it. It is created on the first
     * lookup, and entries are never removed.
     */
    public HashMap viewCache;

    /**
     * STATUS_NONE hides everything, STATUS_LOADING shows only the indicator, and each other value
     * shows the panel with its own image and message.
     */
    public enum Status {
        STATUS_NETWORK_ERROR,
        STATUS_SERVER_ERROR,
        STATUS_LOADING,
        STATUS_NO_NET_CONNECT,
        STATUS_NO_DATA_DEFAULT,
        STATUS_NO_LESSONS,
        STATUS_NO_ORDER,
        STATUS_NO_MESSAGE,
        STATUS_NONE
    }

    public EmptyStateView(Context context) {
        super(context, null);
        // With attachToRoot set to true, inflate returns this view, so the check below always
        // passes. Lookups in this constructor bypass the cache.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        if (inflate != null) {
            // checkExpressionValueIsNotNull throws if the layout lacks the id, so group_empty and
            // avi_loading are required views.
            Group group = (Group) inflate.findViewById(R.id.group_empty);
            Intrinsics.checkExpressionValueIsNotNull(group, "group_empty");
            group.setVisibility(View.GONE);
            AVLoadingIndicatorView avi_loading = (AVLoadingIndicatorView) inflate.findViewById(R.id.avi_loading);
            Intrinsics.checkExpressionValueIsNotNull(avi_loading, "avi_loading");
            avi_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this for chaining. Each typed branch sets the same image and differs only in its
     * message text.
     */
    public final EmptyStateView setError(Throwable th) {
        String str;
        AppCompatTextView tv_empty;
        // A null throwable skips to the Intrinsics check at the end, which throws.
        if (th != null) {
            // The panel is shown and the indicator hidden before the branch is chosen, so every
            // throwable type ends in the error panel.
            Group group = (Group) findCachedView(R.id.group_empty);
            Intrinsics.checkExpressionValueIsNotNull(group, "group_empty");
            group.setVisibility(View.VISIBLE);
            AVLoadingIndicatorView avi_loading = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
            Intrinsics.checkExpressionValueIsNotNull(avi_loading, "avi_loading");
            avi_loading.setVisibility(View.GONE);
            // The checks run in order and the first match wins. A subclass of
            // IllegalStateException, for example, takes the server message rather than a later
            // branch.
            if (th instanceof HttpException) {
                AppCompatImageView iv_empty = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty != null) {
                    iv_empty.setImageResource(R.drawable.icon_empty_status_1);
                }
                // If the text view is missing, the method returns early. The image has already
                // been set.
                tv_empty = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty != null) {
                    str = "网络异常";
                } else {
                    return this;
                }
            } else if (th instanceof IllegalStateException) {
                AppCompatImageView iv_empty2 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty2 != null) {
                    iv_empty2.setImageResource(R.drawable.icon_empty_status_1);
                }
                tv_empty = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty != null) {
                    str = "服务器异常";
                } else {
                    return this;
                }
            } else if (th instanceof SocketTimeoutException) {
                AppCompatImageView iv_empty3 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty3 != null) {
                    iv_empty3.setImageResource(R.drawable.icon_empty_status_1);
                }
                tv_empty = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty != null) {
                    str = "网络连接超时";
                } else {
                    return this;
                }
            } else if ((th instanceof UnknownHostException) || (th instanceof ConnectException)) {
                AppCompatImageView iv_empty4 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty4 != null) {
                    iv_empty4.setImageResource(R.drawable.icon_empty_status_1);
                }
                tv_empty = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty != null) {
                    str = "网络连接错误";
                } else {
                    return this;
                }
            } else {
                // Fallback for any other type: the throwable's own message is shown. A null
                // message shows as empty text.
                AppCompatImageView iv_empty5 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty5 != null) {
                    iv_empty5.setImageResource(R.drawable.icon_empty_status_1);
                }
                AppCompatTextView tv_empty5 = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty5 != null) {
                    tv_empty5.setText(th.getMessage());
                }
                return this;
            }
            // Shared tail for the four typed branches, reached only when tv_empty exists.
            tv_empty.setText(str);
            return this;
        }
        Intrinsics.checkParameterIsNotNull(th, "throwable");
        throw null;
    }

    /**
     * A null status is rejected by the Intrinsics check, which throws. Returns this for chaining.
     */
    public final EmptyStateView setStatus(Status status) {
        if (status == null) {
            Intrinsics.checkParameterIsNotNull(status, "status");
            throw null;
        }
        // The group and indicator lookups are required, because the Intrinsics check throws if
        // either is missing. A missing image or text view is skipped.
        switch (status) {
            // Hides both the panel and the indicator. The image and text left from earlier calls
            // remain set but are not visible.
            case STATUS_NONE:
                Group group = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group, "group_empty");
                group.setVisibility(View.GONE);
                AVLoadingIndicatorView avi_loading = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading, "avi_loading");
                avi_loading.setVisibility(View.GONE);
                break;
            // The "no notices" state uses image 5.
            case STATUS_NO_MESSAGE:
                Group group2 = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group2, "group_empty");
                group2.setVisibility(View.VISIBLE);
                AVLoadingIndicatorView avi_loading2 = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading2, "avi_loading");
                avi_loading2.setVisibility(View.GONE);
                AppCompatImageView iv_empty = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty != null) {
                    iv_empty.setImageResource(R.drawable.icon_empty_status_5);
                }
                AppCompatTextView tv_empty = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty != null) {
                    tv_empty.setText("暂无任何通知");
                    break;
                }
                break;
            // The "no orders" state uses image 4.
            case STATUS_NO_ORDER:
                Group group3 = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group3, "group_empty");
                group3.setVisibility(View.VISIBLE);
                AVLoadingIndicatorView avi_loading3 = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading3, "avi_loading");
                avi_loading3.setVisibility(View.GONE);
                AppCompatImageView iv_empty2 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty2 != null) {
                    iv_empty2.setImageResource(R.drawable.icon_empty_status_4);
                }
                AppCompatTextView tv_empty2 = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty2 != null) {
                    tv_empty2.setText("无任何订单");
                    break;
                }
                break;
            // The "no courses" state uses image 3.
            case STATUS_NO_LESSONS:
                Group group4 = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group4, "group_empty");
                group4.setVisibility(View.VISIBLE);
                AVLoadingIndicatorView avi_loading4 = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading4, "avi_loading");
                avi_loading4.setVisibility(View.GONE);
                AppCompatImageView iv_empty3 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty3 != null) {
                    iv_empty3.setImageResource(R.drawable.icon_empty_status_3);
                }
                AppCompatTextView tv_empty3 = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty3 != null) {
                    tv_empty3.setText("暂且没有任何课程");
                    break;
                }
                break;
            // The default empty state is the only one using the no-data drawable.
            case STATUS_NO_DATA_DEFAULT:
                Group group5 = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group5, "group_empty");
                group5.setVisibility(View.VISIBLE);
                AVLoadingIndicatorView avi_loading5 = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading5, "avi_loading");
                avi_loading5.setVisibility(View.GONE);
                AppCompatImageView iv_empty4 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty4 != null) {
                    iv_empty4.setImageResource(R.drawable.icon_empty_no_data);
                }
                AppCompatTextView tv_empty4 = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty4 != null) {
                    tv_empty4.setText("暂无数据");
                    break;
                }
                break;
            // The no-connection state uses the same image as the error states. Only its message
            // differs.
            case STATUS_NO_NET_CONNECT:
                Group group6 = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group6, "group_empty");
                group6.setVisibility(View.VISIBLE);
                AVLoadingIndicatorView avi_loading6 = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading6, "avi_loading");
                avi_loading6.setVisibility(View.GONE);
                AppCompatImageView iv_empty5 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty5 != null) {
                    iv_empty5.setImageResource(R.drawable.icon_empty_status_1);
                }
                AppCompatTextView tv_empty5 = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty5 != null) {
                    tv_empty5.setText("请检查网络连接");
                    break;
                }
                break;
            // Hides only the panel. The previous image and message are kept, so a later state that
            // shows the panel again overwrites them.
            case STATUS_LOADING:
                Group group7 = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group7, "group_empty");
                group7.setVisibility(View.GONE);
                AVLoadingIndicatorView avi_loading7 = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading7, "avi_loading");
                avi_loading7.setVisibility(View.VISIBLE);
                break;
            // This message differs from the one setError shows for IllegalStateException, although
            // both use the same image.
            case STATUS_SERVER_ERROR:
                Group group8 = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group8, "group_empty");
                group8.setVisibility(View.VISIBLE);
                AVLoadingIndicatorView avi_loading8 = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading8, "avi_loading");
                avi_loading8.setVisibility(View.GONE);
                AppCompatImageView iv_empty6 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty6 != null) {
                    iv_empty6.setImageResource(R.drawable.icon_empty_status_1);
                }
                AppCompatTextView tv_empty6 = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty6 != null) {
                    tv_empty6.setText("加载失败，点击屏幕重新加载");
                    break;
                }
                break;
            // Shows the same text as setError's HttpException branch.
            case STATUS_NETWORK_ERROR:
                Group group9 = (Group) findCachedView(R.id.group_empty);
                Intrinsics.checkExpressionValueIsNotNull(group9, "group_empty");
                group9.setVisibility(View.VISIBLE);
                AVLoadingIndicatorView avi_loading9 = (AVLoadingIndicatorView) findCachedView(R.id.avi_loading);
                Intrinsics.checkExpressionValueIsNotNull(avi_loading9, "avi_loading");
                avi_loading9.setVisibility(View.GONE);
                AppCompatImageView iv_empty7 = (AppCompatImageView) findCachedView(R.id.iv_empty);
                if (iv_empty7 != null) {
                    iv_empty7.setImageResource(R.drawable.icon_empty_status_1);
                }
                AppCompatTextView tv_empty7 = (AppCompatTextView) findCachedView(R.id.tv_empty);
                if (tv_empty7 != null) {
                    tv_empty7.setText("网络异常");
                    break;
                }
                break;
        }
        return this;
    }

    /**
     * A null listener reaches the Intrinsics check and throws. The text may be null, which shows
     * as an empty label.
     */
    public final void setActionButton(String str, Function0<Unit> zeroArgFunction) {
        if (zeroArgFunction != null) {
            // All three lookups hit the cache after the first, so they operate on one button. Each
            // step is skipped if the layout has no such button.
            AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.btn_empty_action);
            if (appCompatButton != null) {
                appCompatButton.setText(str);
            }
            AppCompatButton appCompatButton2 = (AppCompatButton) findCachedView(R.id.btn_empty_action);
            if (appCompatButton2 != null) {
                appCompatButton2.setVisibility(View.VISIBLE);
            }
            AppCompatButton appCompatButton3 = (AppCompatButton) findCachedView(R.id.btn_empty_action);
            if (appCompatButton3 != null) {
                // Replaces any listener set earlier, so only the most recent callback runs on a
                // click.
                appCompatButton3.setOnClickListener(new ActionClickListener(zeroArgFunction));
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(zeroArgFunction, "listener");
        throw null;
    }

    /**
     * The first lookup of an id stores the findViewById result, and later lookups return the
     * stored view without searching. A null result is stored but looks like a miss, so an absent
     * id is searched again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
