package cn.galnovia.app.activity;

import m.e;
import m.g.a.a_2;
import app.util.internal.g;

/**
 * No-argument handler that does nothing; one shared instance is used.
 */
public final class EmptyAction extends g implements a_2<e> {
    public EmptyAction() {
        super(0);
    }

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        return e.a;
    }


}
