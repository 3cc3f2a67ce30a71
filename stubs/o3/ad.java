// Stand-in for CameraX's Logger check.
package o3;

import android.util.Log;

public final class ad {
    public static boolean f() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
