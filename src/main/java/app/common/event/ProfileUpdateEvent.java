package app.common.event;

/**
 * Posted when the child's profile has been saved; screens showing it reload it.
 */
public final class ProfileUpdateEvent {
}
