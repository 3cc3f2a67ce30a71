// Stand-in for CameraX's ImageProxy.
package y;

import android.media.Image;

public interface a1_2 {
    u0_2 h();

    Image s();

    void close();
}
