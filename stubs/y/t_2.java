// Stand-in for a CameraX lambda Runnable: kind 0 completes the shutdown completer.
package y;

public final class t_2 implements Runnable {
    private final int kind;
    private final Object completer;

    public t_2(int kind, Object cameraX, Object completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((x0.i_2) completer).a(null);
        }
    }
}
