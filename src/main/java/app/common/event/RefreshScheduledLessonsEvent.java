package app.common.event;

/**
 * Posted when the scheduled lessons changed; the class tab reloads them.
 */
public class RefreshScheduledLessonsEvent {
}
