/*
 * DialogFragment that shows an optional title, message and bottom button from values passed to its
 * constructor. onCreateView inflates the layout, onViewCreated fills and reveals only the parts
 * whose value is non-null, and onStart then sizes and centres the window. View lookups go through
 * findCachedView, whose map lives until onDestroyView clears it. A button click hands the dialog
 * itself to onConfirm, leaving dismissal and any follow-up to that callback.
 */
package app.ui;

import app.ids.ViewIds;
import cn.galnovia.app.R;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Get Trail Lesson Dialog
 */
public final class GetTrailLessonDialog extends DialogFragment {
    public final FragmentManager host;
    public final String title;
    public final String message;

    /**
     * buttonText and onConfirm are not final; buttonText is read once in onViewCreated, while
     * onConfirm is read at click time, so a later assignment to it still takes effect.
     */
    public String buttonText;

    public Function1<? super GetTrailLessonDialog, Unit> onConfirm;
    /**
     * Maps view ids, boxed as Integer keys, to looked-up Views; created on first use and cleared
     * when the view is destroyed.
     */
    public HashMap viewCache;
    public static final String TAG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.dialog_get_trail_lesson, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Clearing drops Views of the destroyed hierarchy, so a recreated view is looked up
            // afresh instead of being served stale references.
            cache.clear();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                android.view.WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.gravity = Gravity.CENTER;
                // Full width, with height fitting the content.
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attrs);
                // Colour 0 is fully transparent, so only the inflated layout draws a background.
                window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        String localTitle = this.title;
        String localMessage = this.message;
        String localButtonText = this.buttonText;
        // A null title leaves the title view as the layout defines it; the message and button
        // blocks below follow the same rule.
        if (localTitle != null) {
            TextView titleView = (TextView)this.findCachedView(ViewIds.tv_dialog_title);
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }

            titleView = (TextView)this.findCachedView(ViewIds.tv_dialog_title);
            if (titleView != null) {
                titleView.setText((CharSequence)localTitle);
            }
        }

        if (localMessage != null) {
            TextView messageView = (TextView)this.findCachedView(ViewIds.tv_dialog_message);
            if (messageView != null) {
                messageView.setVisibility(View.VISIBLE);
            }

            messageView = (TextView)this.findCachedView(ViewIds.tv_dialog_message);
            if (messageView != null) {
                messageView.setText((CharSequence)localMessage);
            }
        }

        if (localButtonText != null) {
            Button bottomButton = (AppCompatButton)this.findCachedView(ViewIds.btn_bottom);
            if (bottomButton != null) {
                bottomButton.setVisibility(View.VISIBLE);
            }

            bottomButton = (AppCompatButton)this.findCachedView(ViewIds.btn_bottom);
            if (bottomButton != null) {
                bottomButton.setText((CharSequence)localButtonText);
            }

            bottomButton = (AppCompatButton)this.findCachedView(ViewIds.btn_bottom);
            if (bottomButton != null ) {
                // The listener reads onConfirm when clicked, not when attached, so a null callback
                // makes the click a no-op.
                bottomButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Function1<? super GetTrailLessonDialog, Unit> callback = GetTrailLessonDialog.this.onConfirm;
                        if (callback != null) {
                            callback.invoke(GetTrailLessonDialog.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the cached View for id, else looks it up under getView() and caches the result.
     * While getView() is null, before the view exists or after it is gone, this returns null
     * without caching. A lookup that finds nothing stores null, which the next call treats as a
     * miss and retries.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                this.viewCache.put(id, view);
            }
        }

        return view;
    }

    /**
     * Public no-arg constructor for the fragment framework's re-instantiation; it leaves every
     * text and the callback null, so onViewCreated then sets no text and no click listener.
     */
    public GetTrailLessonDialog() {
        this(null, null, null, null, null, null);
    }

    public GetTrailLessonDialog(FragmentManager host, String title, String message, String buttonText, Function1 onConfirm, DefaultConstructorMarker marker) {

        this.host = host;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onConfirm = onConfirm;
    }

    static {
        // TAG is the simple class name, GetTrailLessonDialog.
        String tag = GetTrailLessonDialog.class.getSimpleName();


        TAG = tag;
    }


}
