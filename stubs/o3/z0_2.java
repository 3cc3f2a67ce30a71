// Stand-in for the barcode plugin's bitmap step: a copy the scanner may keep.
package o3;

import android.graphics.Bitmap;

public final class z0_2 {
    public static Bitmap a(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
