package cn.galnovia.app.activity;

import m.e;
import m.g.a.a_2;
import app.util.internal.g;

/**
 * Completion action that does nothing. A single shared INSTANCE is enough since it holds no state.
 */
public final class NoOpAction extends g implements a_2<e> {
    @Override
    public Object invoke() {
        return  e.a;
    }

    public NoOpAction() {
        super(0);
    }
    public static final NoOpAction INSTANCE = new NoOpAction();
}
