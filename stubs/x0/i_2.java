// Stand-in for AndroidX's CallbackToFutureAdapter.Completer, here also the future it settles.
package x0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class i_2 implements w3.a_2 {
    private final List<Runnable> listeners = new ArrayList<>();
    public boolean done;
    public boolean cancelled;
    public Object value;
    public Throwable error;

    public boolean a(Object result) {
        return end(result, null, false);
    }

    public boolean b() {
        return end(null, null, true);
    }

    public boolean c(Throwable t) {
        return end(null, t, false);
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        Runnable run = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    private boolean end(Object result, Throwable t, boolean cancel) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            error = t;
            cancelled = cancel;
        }
        // An executor that throws stops the remaining listeners here, whereas the AndroidX future
        // logs the error and continues.
        listeners.forEach(Runnable::run);
        return true;
    }
}
