/*
 * Wraps a one-argument Kotlin function for callers that expect a Void result: the function runs
 * and null is returned.
 */
package app.scan;

public final class z_2 {
    public final l6.l_2 function;

    public z_2(l6.l_2 function) {
        this.function = function;
    }

    public Object f(Object obj) {
        function.f(obj);
        return null;
    }
}
