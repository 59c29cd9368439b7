package cn.galnovia.app.activity;

import m.e;
import m.g.a.a_2;
import app.util.internal.g;

public final class UnitSupplier extends g
        implements a_2<e> {

    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public e invoke() {
        return e.a;
    }
}
