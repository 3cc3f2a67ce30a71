// Stand-in for a CameraX lambda Runnable: kind 10 ends a camera's release and completes deinit after the last.
package c1;

public final class j_2 implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public j_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind != 10) {
            return;
        }
        e0.q0_2 repository = (e0.q0_2) a;
        synchronized (repository.a) {
            repository.c.remove(b);
            if (repository.c.isEmpty()) {
                repository.e.a(null);
                repository.e = null;
                repository.d = null;
            }
        }
    }
}
