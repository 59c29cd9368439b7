/*
 * Shows a centred dialog listing a course, a time and a teacher, each on its own line as a
 * labelled value, with a left and a right button. onViewCreated formats each value into its text
 * view and attaches a ScheduleDialogClickListener to the left button with index 0 and to the right
 * with index 1. onConfirm is read only at click time. Views come from findCachedView, whose cache
 * onDestroyView clears.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Centered dialog showing course, time and teacher. The left button only calls dismiss();
 * the right one runs onConfirm first.
 */
public final class GalnoViaScheduleDialog extends DialogFragment {
    /**
     * Fragment tag, computed once from the simple class name.
     */
    public static final String TAG;
    public final String course;
    public final String time;
    public final String teacher;
    /**
     * Mutable and nullable; when it is null, the right button just dismisses.
     */
    public Function1<? super GalnoViaScheduleDialog, Unit> onConfirm;
    public HashMap viewCache;
    public final FragmentManager manager;

    static {
        String simpleName = GalnoViaScheduleDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "GalnoViaScheduleDialog::class.java.simpleName");
        TAG = simpleName;
    }

    // The marker parameter is unused.
    public GalnoViaScheduleDialog(FragmentManager manager, String course, String time, String teacher, Function1<? super GalnoViaScheduleDialog, Unit> onConfirm, DefaultConstructorMarker marker) {
        // Values are stored unchecked; a null course, time or teacher later shows as the text
        // "null" after its label.
        this.manager = manager;
        this.course = course;
        this.time = time;
        this.teacher = teacher;
        this.onConfirm = onConfirm;
    }

    // Used by the system when it recreates the fragment.
    public GalnoViaScheduleDialog() {
        // All fields become null, so a recreated dialog shows "null" after each label and its
        // right button only dismisses.
        this(null, null, null, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws on a null inflater before inflating.
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.dialog_schedule, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null until the first lookup; clearing drops the views of the destroyed hierarchy.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Same centred, full-width, wrap-height window as the completion dialog, applied in
        // onStart once the dialog's window exists.
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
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
        }
        super.onViewCreated(view, savedInstanceState);
        TextView courseView = (TextView) this.findCachedView(ViewIds.tv_dialog_message_1);
        if (courseView != null) {
            // For course "Math" the line reads "课程：Math"; the full-width colon is part of the
            // label.
            String format = "课程：%s";
            Object[] args = new Object[]{this.course};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            courseView.setText(text);
        }

        // This variable is reused for both the time view and the teacher view.
        TextView detailView = (TextView) this.findCachedView(ViewIds.tv_dialog_message_2);
        if (detailView != null) {
            String format = "时间：%s";
            Object[] args = new Object[]{this.time};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            detailView.setText(text);
        }

        // Reuses detailView for the third line; the lookup is null-guarded, so a view missing from
        // the layout is skipped.
        detailView = (TextView) this.findCachedView(ViewIds.tv_dialog_message_3);
        if (detailView != null) {
            String format = "老师：%s";
            Object[] args = new Object[]{this.teacher};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            detailView.setText(text);
        }

        AppCompatButton button = (AppCompatButton)this.findCachedView(ViewIds.btn_left);
        if (button != null) {
            // Listeners are created on each view creation and hold this dialog as owner, which the
            // listener casts back to GalnoViaScheduleDialog.
            button.setOnClickListener(new ScheduleDialogClickListener(0, this));
        }

        button = (AppCompatButton)this.findCachedView(ViewIds.btn_right);
        if (button != null) {
            // Dismiss follows onConfirm even when onConfirm is null, so this button closes the
            // dialog whether or not a callback is set.
            button.setOnClickListener(new ScheduleDialogClickListener(1, this));
        }

    }

    // Looks up a view by id, caching it until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are boxed ids; a null entry is treated as a miss and searched again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.getView();
            // With no view yet, or after destruction, returns null and caches nothing.
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
