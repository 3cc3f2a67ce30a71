// Stand-in for CameraX's ForwardingImageProxy over frame d.
package y;

public final class o1_2 {
    public final a1_2 d;
    public final u0_2 g;

    public o1_2(a1_2 d) {
        this.d = d;
        this.g = d.h();
    }

    public void close() {
        d.close();
    }
}
