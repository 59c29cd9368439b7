package app.ui.callback;

/**
 * Stateless do-nothing action whose single INSTANCE is shared by every caller.
 */
public final class NoOpReportAction extends m.g.b.g implements m.g.a.a_2<m.e> {
    public static final NoOpReportAction INSTANCE = new NoOpReportAction();

    public NoOpReportAction() {
        super(0);
    }

    @Override
    public m.e invoke() {
        return m.e.a;
    }
}
