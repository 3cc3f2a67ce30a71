// Stand-in for Flutter's MethodChannel: registers a handler on the engine under the channel's name.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.FlutterEngine;

public final class MethodChannel {
    private final FlutterEngine engine;
    private final String name;

    public MethodChannel(FlutterEngine engine, String name) {
        this.engine = engine;
        this.name = name;
    }

    public void setMethodCallHandler(s5.k_2 handler) {
        engine.handlers.put(name, handler);
    }
}
