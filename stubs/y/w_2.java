// Stand-in for CameraX's CameraX: factory n, lazy orientation listener o, camera repository a, executor d.
package y;

import java.util.concurrent.Executor;

public final class w_2 {
    public N n;
    public O o;
    public e0.q0_2 a;
    public Executor d;

    public interface N {
        void f();
    }

    public interface O {
        boolean a();

        Object getValue();
    }
}
