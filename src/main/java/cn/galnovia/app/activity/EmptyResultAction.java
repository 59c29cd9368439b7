/*
 * No-op completion callback; ShareActivity passes its shared INSTANCE as the completion action of
 * the config subscription.
 */
package cn.galnovia.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyResultAction implements Function0<Unit> {
    public static final EmptyResultAction INSTANCE = new EmptyResultAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyResultAction() {
    }
}
