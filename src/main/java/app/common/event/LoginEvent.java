package app.common.event;

/**
 * Posted when a user has logged in; tab fragments reload their lists.
 */
public final class LoginEvent {
}
