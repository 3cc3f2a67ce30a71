// Stand-in for Play services' task implementation: an ended task that runs each listener on its executor.
package t3;

import java.util.concurrent.Executor;

public final class o_2 implements j_2 {
    private final Object result;
    private final Exception error;

    public o_2(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public o_2 d(Executor executor, g_2 listener) {
        if (error == null) {
            executor.execute(() -> listener.a(result));
        }
        return this;
    }

    public o_2 c(Executor executor, f_2 listener) {
        if (error != null) {
            executor.execute(() -> listener.onFailure(error));
        }
        return this;
    }

    public o_2 a(Executor executor, Runnable listener) {
        executor.execute(listener);
        return this;
    }
}
