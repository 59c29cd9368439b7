package app.core.util.event;

/**
 * Posted when MainActivity switches to the class tab on a jump target.
 */
public final class ClassTabSelectedEvent {
}
