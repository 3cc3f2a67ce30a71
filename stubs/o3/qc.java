// Stand-in for AndroidX's CallbackToFutureAdapter.getFuture.
package o3;

public final class qc {
    public static w3.a_2 a(x0.j_2 resolver) {
        x0.i_2 completer = new x0.i_2();
        // A throw here escapes, where getFuture fails the future instead.
        resolver.A(completer);
        return completer;
    }
}
