// Stand-in for a CameraX lambda: the surface result listener holding the surface.
package d2;

public final class i_2 {
    public final int a;
    public final Object b;

    public i_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
