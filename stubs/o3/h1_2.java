// Stand-in for CameraX's direct executor.
package o3;

import java.util.concurrent.Executor;

public final class h1_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
