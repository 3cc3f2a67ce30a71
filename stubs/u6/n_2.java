// Stand-in for kotlinx.coroutines' CompletableDeferred: ends once, then runs its completion handlers with the cause.
package u6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public class n_2 implements k1_2, c0_2 {
    private final List<l6.l_2> handlers = new ArrayList<>();
    private boolean done;
    private Object value;
    public Throwable cause;

    @Override
    public void N(l6.l_2 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.f(cause);
    }

    public boolean R(Object result) {
        return end(result, null);
    }

    public boolean e0(Throwable error) {
        return end(null, error);
    }

    public void s(CancellationException cancel) {
        end(null, cancel);
    }

    public Object F() {
        return value;
    }

    @Override
    public Object d() {
        return value;
    }

    private boolean end(Object result, Throwable error) {
        List<l6.l_2> waiting;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            cause = error;
            waiting = new ArrayList<>(handlers);
        }
        for (l6.l_2 handler : waiting) {
            // A handler that throws stops the rest here, whereas kotlinx.coroutines catches it and
            // still runs every other handler.
            handler.f(error);
        }
        return true;
    }
}
