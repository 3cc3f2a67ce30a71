// Stand-in for a Kotlin lambda class: kind 3 settles a completer from a job's end cause, others call the held function.
package a6;

import java.util.concurrent.CancellationException;

public final class a_2 implements l6.l_2 {
    private final int kind;
    private final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object f(Object arg) {
        if (kind != 3) {
            return ((l6.l_2) target).f(arg);
        }
        x0.i_2 completer = (x0.i_2) target;
        if (arg instanceof CancellationException) {
            completer.b();
        } else if (arg != null) {
            completer.c((Throwable) arg);
        } else {
            completer.a(z5.m_2.a);
        }
        return z5.m_2.a;
    }
}
