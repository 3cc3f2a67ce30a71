// Stand-in for a Compose runtime owner of child jobs: a lock and its collection.
package o;

import java.util.ArrayList;
import java.util.Collection;

public final class f2_2 {
    public final Object k = new Object();
    public final Collection w = new ArrayList();
}
