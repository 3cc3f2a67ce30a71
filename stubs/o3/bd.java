// Stand-in for AndroidX core's ContextCompat/ActivityCompat permission calls.
package o3;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class bd {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void c(Activity activity, String[] permissions, int requestCode) {
        // No pre-API-23 fallback here, unlike ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
