// Stand-in for CameraX's display orientation listener holder.
package y;

import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;

public final class l1_2 {
    public final Object a = new Object();
    public OrientationEventListener b;
    public final Map c = new HashMap();
    public int d;
}
