// Stand-in for Kotlin's mapOf(vararg pairs).
package a6;

import java.util.LinkedHashMap;
import java.util.Map;

public final class w_2 {
    public static Map c(z5.f_2... pairs) {
        // Always a mutable LinkedHashMap; Kotlin's mapOf gives read-only maps.
        Map map = new LinkedHashMap();
        for (z5.f_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
