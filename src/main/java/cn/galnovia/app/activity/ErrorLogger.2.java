package cn.galnovia.app.activity;

import m.e;
import m.g.a.l_2;
import app.util.internal.f;
import app.util.internal.g;

/**
 * Error handler that only prints the stack trace. A null throwable throws instead. One shared
 * INSTANCE serves all callers.
 */
public final class ErrorLogger extends g implements l_2<Throwable, e> {
    @Override
    public Object invoke(Object value) {
        Throwable throwable = (Throwable)value;
        if (throwable == null) {
            f.a("it");
            throw null;
        }else {
            throwable.printStackTrace();
            return e.a;
        }
    }

    public ErrorLogger() {
        super(1);
    }
    public static final ErrorLogger INSTANCE = new  ErrorLogger();
}
