// Stand-in for Flutter's engine: holds the method channel handlers and delivers calls from Dart's side.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public final class FlutterEngine {
    public final Map<String, s5.k_2> handlers = new HashMap<>();

    public void call(String channel, String method, Object arguments, r5.q_2 result) {
        s5.k_2 handler = handlers.get(channel);
        if (handler == null) {
            result.a();
        } else {
            handler.x(new o2.f_2(method, arguments), result);
        }
    }
}
