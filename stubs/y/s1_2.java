// Stand-in for CameraX's SurfaceRequest: keeps the surface and executor it is given.
package y;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class s1_2 {
    public final Size b;
    public Surface c;
    public Executor e;

    public s1_2(Size b) {
        this.b = b;
    }

    public void a(Surface surface, Executor executor, d2.i_2 listener) {
        this.c = surface;
        this.e = executor;
    }
}
