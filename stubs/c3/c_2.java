// Stand-in for CameraX's ring buffer of settled frames: t drops the oldest.
package c3;

import java.util.ArrayDeque;

public final class c_2 {
    public final Object Q = new Object();
    public final ArrayDeque R = new ArrayDeque();
    public i4.a_2 S;

    public Object t() {
        return R.removeLast();
    }
}
