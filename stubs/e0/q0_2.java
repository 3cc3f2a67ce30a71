// Stand-in for CameraX's CameraRepository.
package e0;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class q0_2 {
    public final Object a = new Object();
    public final Map<String, h0_2> b = new LinkedHashMap<>();
    public final Set<h0_2> c = new HashSet<>();
    public w3.a_2 d;
    public x0.i_2 e;
}
