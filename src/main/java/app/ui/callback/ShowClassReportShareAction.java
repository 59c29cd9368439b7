/*
 * Takes the share text for a class report and opens a GalnoViaShareDialog on the report activity's
 * support fragment manager. The handler for the chosen target is a new ClassReportShareAction
 * bound to this instance and that text.
 */
package app.ui.callback;

import app.ids.GalnoViaShareDialog;
import cn.galnovia.app.activity.ClassReportActivity;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowClassReportShareAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ClassReportActivity activity;

    public ShowClassReportShareAction(ClassReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * shareText is not null-checked; a null skips every share in ClassReportShareAction, but
     * the dialog is still closed.
     */
    @Override
    public Unit invoke(String shareText) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");

        // A new handler is built for each call, so each dialog carries the text it was opened
        // with.
        new GalnoViaShareDialog(fragmentManager, true, new ClassReportShareAction(this, shareText), null).showDialog();
        return Unit.INSTANCE;
    }
}
