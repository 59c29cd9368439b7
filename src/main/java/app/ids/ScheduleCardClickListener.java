/*
 * Forwards a click on a schedule card to the card's cardClickListener, passing the lesson captured
 * at construction. The listener is read from the card at click time, and a null listener makes the
 * click do nothing.
 */
package app.ids;

import android.view.View;

import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.ui.HomeLearningScheduleCardView;

public final class ScheduleCardClickListener implements View.OnClickListener {
    public final HomeLearningScheduleCardView card;
    public final LessonEntity lesson;

    public ScheduleCardClickListener(HomeLearningScheduleCardView card, LessonEntity lesson) {
        this.card = card;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function1 listener = this.card.cardClickListener;
        if (listener != null) {
            listener.invoke(this.lesson);
        }

    }
}
