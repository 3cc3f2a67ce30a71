// Stand-in for an AndroidX lambda Runnable: kind 4 clears the barcode scanner's throttle flag.
package androidx.lifecycle;

public final class c0_2 implements Runnable {
    private final int kind;
    private final Object target;

    public c0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((d5.s_2) target).n = false;
        }
    }
}
