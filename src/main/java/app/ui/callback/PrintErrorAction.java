package app.ui.callback;

/**
 * Stateless; the shared INSTANCE prints the stack trace of any non-null throwable it gets.
 */
public final class PrintErrorAction extends m.g.b.g implements m.g.a.l_2<Throwable, m.e> {
    public static final PrintErrorAction INSTANCE = new PrintErrorAction();

    public PrintErrorAction() {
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
