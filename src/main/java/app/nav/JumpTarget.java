package app.nav;

import java.io.Serializable;

/**
 * Enum constants serialize by name, so renaming one breaks values that are already stored or
 * passed.
 */
public enum JumpTarget implements Serializable {
    TO_SCHEDULED_LESSONS,
    TO_MY_ORDER;

    private JumpTarget() {
    }
}
