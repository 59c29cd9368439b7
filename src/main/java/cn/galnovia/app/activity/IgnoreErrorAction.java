package cn.galnovia.app.activity;

import m.e;
import m.g.a.l_2;
import app.util.internal.f;
import app.util.internal.g;

/**
 * Error handler that swallows the throwable. A null argument ends in an exception.
 */
public final class IgnoreErrorAction extends g implements l_2<Throwable, e> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();
    @Override
    public Object invoke(Object obj)
    {
        if ((Throwable) obj == (null)) {
            f.a("it");
            throw null;
        } else {
            return e.a;
        }
    }
    public IgnoreErrorAction() {
        super(1);
    }


}
