package app.ui.callback;

/**
 * Stateless; the shared INSTANCE prints the stack trace of every non-null throwable passed in.
 */
public final class PrintErrorReportAction extends m.g.b.g implements m.g.a.l_2<Throwable, m.e> {
    public static final PrintErrorReportAction INSTANCE = new PrintErrorReportAction();

    public PrintErrorReportAction() {
        super(1);
    }

    @Override
    public m.e invoke(Throwable it) {
        if (it == null) {
            m.g.b.f.a("it");
            throw null;
        }

        it.printStackTrace();
        return m.e.a;
    }
}
