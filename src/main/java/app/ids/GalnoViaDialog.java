/*
 * Builds a general message dialog whose title, plain message, spanned message and left and right
 * buttons each appear only when the matching field is non-null. onViewCreated makes each present
 * part visible and sets its text. For the buttons it also attaches a GalnoViaDialogClickListener,
 * which calls leftAction or rightAction with this dialog. onStart centres the window at full width
 * over a transparent background, and showDialog shows the fragment on the stored manager under
 * TAG. Neither button dismisses the dialog itself; it stays open unless the action closes it.
 */
package app.ids;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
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

import java.util.HashMap;

public final class GalnoViaDialog extends DialogFragment {
    /**
     * Simple class name, used by showDialog as the fragment tag.
     */
    public static final String TAG;
    public final String title;
    public final String message;
    /**
     * Non-final, like the button texts and actions, so these can be assigned after construction;
     * the texts take effect only if set before onViewCreated runs.
     */
    public SpannableStringBuilder richMessage;
    public String leftText;
    public Function1<? super GalnoViaDialog, Unit> leftAction;
    public String rightText;
    public Function1<? super GalnoViaDialog, Unit> rightAction;
    public HashMap viewCache;
    public final FragmentManager manager;

    static {
        String simpleName = GalnoViaDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "GalnoViaDialog::class.java.simpleName");
        TAG = simpleName;
    }

    // The marker parameter is unused.
    public GalnoViaDialog(FragmentManager manager, String title, String message, SpannableStringBuilder richMessage, String leftText, Function1<? super GalnoViaDialog, Unit> leftAction, String rightText, Function1<? super GalnoViaDialog, Unit> rightAction, DefaultConstructorMarker marker) {
        this.manager = manager;
        this.title = title;
        this.message = message;
        this.richMessage = richMessage;
        this.leftText = leftText;
        this.leftAction = leftAction;
        this.rightText = rightText;
        this.rightAction = rightAction;
    }

    // Used by the system when it recreates the fragment.
    public GalnoViaDialog() {
        // With every field null, a recreated dialog shows no title, message or buttons and
        // attaches no listeners.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rejects a null inflater with an exception before any inflation.
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.dialog_bingo_talk, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null until the first lookup. Clearing here keeps views of the old hierarchy from being
        // returned after the view is recreated.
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
        String title;
        // A null title leaves the title view untouched, at whatever visibility the layout gives
        // it.
        if ((title = this.title) != null) {
            TextView titleView = (TextView) this.findCachedView(ViewIds.tv_dialog_title);
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }

            // After the first lookup, repeated lookups hit the cache, so each costs a map read
            // instead of a view search.
            titleView = (TextView) this.findCachedView(ViewIds.tv_dialog_title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }

        String message;
        // message and richMessage target the same view. If both are set, this plain text is
        // written first and then replaced below.
        if ((message = this.message) != null) {
            TextView messageView = (TextView) this.findCachedView(ViewIds.tv_dialog_message);
            if (messageView != null) {
                messageView.setVisibility(View.VISIBLE);
            }

            messageView = (TextView) this.findCachedView(ViewIds.tv_dialog_message);
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        SpannableStringBuilder richMessage;
        // Example: with message "Hi" and richMessage "Read terms", the view ends up showing "Read
        // terms", start-aligned and with clickable links.
        if ((richMessage = this.richMessage) != null) {
            TextView richMessageView = (TextView) this.findCachedView(ViewIds.tv_dialog_message);
            if (richMessageView != null) {
                richMessageView.setVisibility(View.VISIBLE);
            }

            richMessageView = (TextView) this.findCachedView(ViewIds.tv_dialog_message);
            if (richMessageView != null) {
                richMessageView.setText(richMessage);
            }

            richMessageView = (TextView) this.findCachedView(ViewIds.tv_dialog_message);
            if (richMessageView != null) {
                richMessageView.setGravity(Gravity.START);
            }

            // Makes links in the spanned text clickable.
            richMessageView = (TextView) this.findCachedView(ViewIds.tv_dialog_message);
            if (richMessageView != null) {
                richMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            richMessageView = (TextView) this.findCachedView(ViewIds.tv_dialog_message);
            if (richMessageView != null) {
                // Colour 0 is transparent, so a tapped link shows no highlight behind it.
                richMessageView.setHighlightColor(0);
            }
        }

        String leftText;
        // A null leftText skips the whole block, so the left button gets no text, visibility
        // change or listener, and leftAction cannot be reached.
        if ((leftText = this.leftText) != null) {
            AppCompatButton leftButton = (AppCompatButton) this.findCachedView(ViewIds.btn_left);
            if (leftButton != null) {
                leftButton.setVisibility(View.VISIBLE);
            }

            leftButton = (AppCompatButton) this.findCachedView(ViewIds.btn_left);
            if (leftButton != null) {
                leftButton.setText(leftText);
            }

            leftButton = (AppCompatButton) this.findCachedView(ViewIds.btn_left);
            if (leftButton != null) {
                // Index 0 maps to leftAction and 1 to rightAction in GalnoViaDialogClickListener.
                // The action is read at click time, so it can be replaced after setup.
                leftButton.setOnClickListener(new GalnoViaDialogClickListener(0, this));
            }
        }

        String rightText;
        // The right button follows the same rule with its own text and action.
        if ((rightText = this.rightText) != null) {
            AppCompatButton rightButton = (AppCompatButton) this.findCachedView(ViewIds.btn_right);
            if (rightButton != null) {
                rightButton.setVisibility(View.VISIBLE);
            }

            rightButton = (AppCompatButton) this.findCachedView(ViewIds.btn_right);
            if (rightButton != null) {
                rightButton.setText(rightText);
            }

            rightButton = (AppCompatButton) this.findCachedView(ViewIds.btn_right);
            if (rightButton != null) {
                rightButton.setOnClickListener(new GalnoViaDialogClickListener(1, this));
            }
        }

    }

    // Looks up a view by id, caching it until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The boxed id is the key. A stored null, from an id absent in the layout, is not a hit,
        // so that id is searched again on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.getView();
            // Before the view exists, or once it is gone, the lookup returns null without caching.
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void showDialog() {
        // Shows this fragment through the FragmentManager passed to the constructor, tagged with
        // the simple class name.
        this.show(this.manager, TAG);
    }
}
