// Stand-in for a Compose runtime owner of waiters: a lock and its list.
package o;

import java.util.ArrayList;
import java.util.List;

public final class w0_2 {
    public final Object d = new Object();
    public final List f = new ArrayList();
}
