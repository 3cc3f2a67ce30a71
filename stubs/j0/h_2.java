// Stand-in for CameraX's Futures: e is a future that has already ended.
package j0;

public final class h_2 {
    public static final w3.a_2 e = (listener, executor) -> executor.execute(listener);
}
