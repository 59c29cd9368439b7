package cn.galnovia.app.activity;

import m.e;
import m.g.a.l_2;
import app.util.internal.g;

public final class ErrorLogger extends g
        implements l_2<Throwable, e> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public e invoke(Throwable throwable) {
        throwable.printStackTrace();
        return e.a;
    }
}
