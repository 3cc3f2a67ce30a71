// Stand-in for an AndroidX holder whose entry set b drops finished entries through c.
package k;

import java.util.HashSet;

public final class g_2 {
    public final Entries b = new Entries();

    public static final class Entries extends HashSet<f_2> {
        public void c(f_2 entry) {
            remove(entry);
        }
    }
}
