/*
 * Shows a lesson-completion dialog that displays the awarded points as "+points" and offers close,
 * comment and skip controls. onCreateView inflates the layout, onStart centres the window at full
 * width over a transparent background, and onViewCreated fills the text and gives each control a
 * CompleteLessonDialogClickListener with index 0, 1 or 2. Views are fetched through
 * findCachedView, whose cache lives until onDestroyView clears it. The onComment callback is read
 * only when the comment control is clicked, so it can be set or replaced any time before then.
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
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.R;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GalnoViaCompleteLessonDialog extends DialogFragment {
    /**
     * Fragment tag, set once from the simple class name in the static initializer.
     */
    public static final String TAG;
    public final String points;
    /**
     * Mutable and nullable; when it is null, the comment control only dismisses the dialog.
     */
    public Function1<? super GalnoViaCompleteLessonDialog, Unit> onComment;
    public HashMap viewCache;
    public final FragmentManager manager;

    static {
        String simpleName = GalnoViaCompleteLessonDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "GalnoViaCompleteLessonD\u2026og::class.java.simpleName");
        TAG = simpleName;
    }

    // The marker parameter is unused.
    public GalnoViaCompleteLessonDialog(FragmentManager manager, String points, Function1 onComment, DefaultConstructorMarker marker) {
        this.manager = manager;
        this.points = points;
        this.onComment = onComment;
    }

    // Used by the system when it recreates the fragment.
    public GalnoViaCompleteLessonDialog() {
        // Leaves manager, points and onComment null, so a recreated dialog has no comment callback
        // and formats its points as "+null".
        this(null, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater never reaches inflate: the Kotlin null check, or the throw after it,
        // ends the call with an exception.
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.dialog_complete_lesson, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is created lazily by the first findCachedView call, so it can still be null
        // here. Clearing it drops the views of the destroyed hierarchy, so later lookups search
        // the next one.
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
            // Centred, with full width and wrap-content height over a transparent window
            // background.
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
        // Each lookup is null-guarded, so a control missing from the layout is left without a
        // listener instead of failing.
        ImageButton ibClose = (AppCompatImageButton) this.findCachedView(ViewIds.ib_close);
        if (ibClose != null) {
            ibClose.setOnClickListener(new CompleteLessonDialogClickListener(0, this));
        }

        AppCompatTextView tvBingoSweet = (AppCompatTextView) this.findCachedView(ViewIds.tv_bingo_sweet);
        if (tvBingoSweet != null) {
            // For points "15" the text becomes "+15"; a null points value is formatted as "+null".
            String format = "+%s";
            Object[] args = new Object[]{this.points};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            tvBingoSweet.setText(text);
        }

        AppCompatButton btnComment = (AppCompatButton) this.findCachedView(ViewIds.btn_comment);
        if (btnComment != null) {
            btnComment.setOnClickListener(new CompleteLessonDialogClickListener(1, this));
        }

        AppCompatButton btnSkip = (AppCompatButton) this.findCachedView(ViewIds.btn_skip);
        if (btnSkip != null) {
            btnSkip.setOnClickListener(new CompleteLessonDialogClickListener(2, this));
        }

    }

    // Looks up a view by id, caching it until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The map key is the boxed id. A null result, whether never stored or stored as null
        // because the id was missing, falls through to a fresh search.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.getView();
            if (view == null) {
                // Before onCreateView has produced a view, or after it is destroyed, there is
                // nothing to search and nothing is cached.
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
