// Stand-in for the barcode plugin's scanner state: camera, speed, callbacks, throttle, converter and scanner.
package d5;

import android.graphics.Bitmap;
import android.media.Image;

import java.util.concurrent.atomic.AtomicBoolean;

public final class s_2 {
    public u0.b_2 i;
    public e5.c_2 s = e5.c_2.NORMAL;
    public l6.l_2 c;
    public w_2 d;
    public boolean n;
    public long t;
    public boolean r;
    public G g;
    public com.google.mlkit.vision.barcode.BarcodeScanner l;

    public interface G {
        Object d(Image image, int rotation);
    }

    public static void a(AtomicBoolean closed, m6.m_2 bitmapRef, y.o1_2 proxy) {
        if (closed.compareAndSet(false, true)) {
            proxy.close();
            if (bitmapRef.c != null) {
                ((Bitmap) bitmapRef.c).recycle();
            }
        }
    }
}
