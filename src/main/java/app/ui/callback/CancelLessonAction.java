package app.ui.callback;

import app.ids.GalnoViaDialog;
import cn.galnovia.app.activity.OpenClassDetailsActivity;
import cn.galnovia.network.entity.LessonEntity;

/**
 * Dialog action that reloads lesson details for the activity's current lesson, then calls a(false,
 * false) on the dialog.
 */
public final class CancelLessonAction extends m.g.b.g implements m.g.a.l_2<GalnoViaDialog, m.e> {
    public final OpenClassDetailsActivity.ClickListener navigator;

    public CancelLessonAction(OpenClassDetailsActivity.ClickListener navigator) {
        super(1);
        this.navigator = navigator;
    }

    @Override
    public m.e invoke(GalnoViaDialog it) {
        if (it == null) {
            m.g.b.f.a("it");
            throw null;
        }

        OpenClassDetailsActivity activity = navigator.activity;
        LessonEntity lessonEntity = activity.lessonEntity;
        // A null lessonEntity passes null as the id.
        activity.loadLessonDetails(lessonEntity != null ? lessonEntity.getId() : null);
        it.a(false, false);
        return m.e.a;
    }
}
