package app.ids;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Close (0) and skip (2) only dismiss; comment (1) runs onComment first when set.
 * Other indices throw, and the owner must be a GalnoViaCompleteLessonDialog.
 */
public final class CompleteLessonDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public CompleteLessonDialogClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0:
            case 2:
                ((GalnoViaCompleteLessonDialog)this.owner).dismiss();
                break;
            case 1:
                Function1 action = ((GalnoViaCompleteLessonDialog)this.owner).onComment;
                if (action != null) {
                    action.invoke(this.owner);
                }

                ((GalnoViaCompleteLessonDialog)this.owner).dismiss();
                break;
            default:
                throw null;

        }

    }
}
