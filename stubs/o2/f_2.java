// Stand-in for Flutter's MethodCall: the method name and its argument map.
package o2;

import java.util.Map;

public final class f_2 {
    public final Object Q;
    public final Object R;

    public f_2(String method, Object arguments) {
        this.Q = method;
        this.R = arguments;
    }

    public Object i(String key) {
        return R == null ? null : ((Map) R).get(key);
    }
}
