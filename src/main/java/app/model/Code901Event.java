package app.model;

/**
 * Posted on EventBus when an answer carries code "901" (the session is no longer valid).
 */
public final class Code901Event {
}
