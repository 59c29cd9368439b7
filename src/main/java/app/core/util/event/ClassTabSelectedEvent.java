package app.core.util.event;

import app.common.event.RefreshScheduledLessonsEvent;

/**
 * Posted when MainActivity switches to the class tab on a jump target (after a booking): the same
 * event as RefreshScheduledLessonsEvent, so the class tab's subscribers reload their lists.
 */
public final class ClassTabSelectedEvent extends RefreshScheduledLessonsEvent {
}
