package app.ui.callback;

/**
 * Stateless do-nothing action; the single INSTANCE is shared by every caller.
 */
public final class NoOpSubscribeAction extends m.g.b.g implements m.g.a.a_2<m.e> {
    public static final NoOpSubscribeAction INSTANCE = new NoOpSubscribeAction();

    public NoOpSubscribeAction() {
        super(0);
    }

    @Override
    public m.e invoke() {
        return m.e.a;
    }
}
