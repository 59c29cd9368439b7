/*
 * Presents a bottom sheet of share choices that slides up when its view is created. onCreateView
 * starts a 200 ms upward slide, and onStart pins the window to the bottom edge. onViewCreated
 * attaches a ShareDialogClickListener to the two share buttons, to the download button only when
 * downloadable is true, and to the cancel button. Share and download clicks report a ShareTarget
 * to onShareSelected without closing the sheet, while cancel dismisses it. showDialog shows the
 * fragment on the stored manager under TAG.
 */
package app.ids;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GalnoViaShareDialog extends DialogFragment {
    /**
     * Simple class name, used as the fragment tag by showDialog.
     */
    public static final String TAG;
    /**
     * Fixed at construction; decides whether the download button is shown and clickable.
     */
    public final boolean downloadable;
    /**
     * Receives this dialog and the chosen target; it is read at click time, so it may be replaced
     * before a click.
     */
    public Function2<? super GalnoViaShareDialog, ? super GalnoViaShareDialog.ShareTarget, Unit> onShareSelected;
    public HashMap viewCache;
    public final FragmentManager manager;

    static {
        String simpleName = GalnoViaShareDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "GalnoViaShareDialog::class.java.simpleName");
        TAG = simpleName;
    }

    // The marker parameter is unused.
    public GalnoViaShareDialog(FragmentManager manager, boolean downloadable, Function2<? super GalnoViaShareDialog, ? super GalnoViaShareDialog.ShareTarget, Unit> onShareSelected, DefaultConstructorMarker marker) {
        this.manager = manager;
        this.downloadable = downloadable;
        this.onShareSelected = onShareSelected;
    }

    // Used by the system when it recreates the fragment.
    public GalnoViaShareDialog() {
        // A recreated sheet is not downloadable and has no callback, so share clicks do nothing
        // and only cancel has an effect.
        this(null, false, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws on a null inflater before inflating.
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        } else {
            View view = inflater.inflate(R.layout.dialog_share, container, false);
            // Kotlin non-null check on the inflated view; it throws if inflate returned null.
            Intrinsics.checkExpressionValueIsNotNull(view, "this");
            // Slides the content up from below its own height.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
            // A 300 px tall view starts 300 px lower and rises over 200 ms. Fill-after holds it at
            // the end position.
            animation.setDuration(200L);
            animation.setFillAfter(true);
            animation.setFillEnabled(true);
            view.startAnimation(animation);
            animation.setAnimationListener(new AnimationStateListener());
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache may not exist yet if no lookup ran; emptying it makes the next view hierarchy
        // be searched afresh.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The sheet sits on the bottom edge at full width and wrap-content height.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            AppCompatButton button = (AppCompatButton)this.findCachedView(ViewIds.btn_wechat_session);
            if (button != null) {
                // The sheet stays open after a share button is clicked unless the callback
                // dismisses it.
                button.setOnClickListener(new ShareDialogClickListener(0, this));
            }

            button = (AppCompatButton)this.findCachedView(ViewIds.btn_wechat_timeline);
            if (button != null) {
                button.setOnClickListener(new ShareDialogClickListener(1, this));
            }

            Button downloadButton;
            if (this.downloadable) {
                downloadButton = (AppCompatButton)this.findCachedView(ViewIds.btn_download);
                // Unlike the guarded lookups, this one must find btn_download: the Kotlin check
                // throws if the layout lacks it.
                Intrinsics.checkExpressionValueIsNotNull(downloadButton, "btn_download");
                downloadButton.setVisibility(View.VISIBLE);
                button = (AppCompatButton)this.findCachedView(ViewIds.btn_download);
                if (button != null) {
                    button.setOnClickListener(new ShareDialogClickListener(2, this));
                }
            } else {
                downloadButton = (AppCompatButton)this.findCachedView(ViewIds.btn_download);
                Intrinsics.checkExpressionValueIsNotNull(downloadButton, "btn_download");
                // INVISIBLE keeps the button's space in the layout, so the other buttons do not
                // shift. No listener is attached, so the button cannot report DOWNLOAD.
                downloadButton.setVisibility(View.INVISIBLE);
            }

            button = (AppCompatButton)this.findCachedView(ViewIds.btn_cancel);
            if (button != null) {
                button.setOnClickListener(new ShareDialogClickListener(3, this));
            }

        }
    }

    // Looks up a view by id, caching it until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry, as when an id is missing from the layout, counts as a miss, so the search
        // runs again next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.getView();
            // With no view hierarchy yet or any more, returns null and leaves the cache unchanged.
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void showDialog() {
        // Uses the manager passed to the constructor.
        this.show(this.manager, TAG);
    }

    /**
     * The order matches listener indices 0, 1 and 2: SESSION, TIMELINE, DOWNLOAD.
     */
    public static enum ShareTarget {
        SESSION,
        TIMELINE,
        DOWNLOAD;

        private ShareTarget() {
        }
    }
}
