package app.common.event;

/**
 * Posted when the user logs out; tab fragments show their logged-out state.
 */
public final class LogoutEvent {
}
