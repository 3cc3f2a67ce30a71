// Stand-in for CameraX's pair of configs stored per use case.
package k0;

public final class e_2 {
    public final Object a;
    public final Object b;

    public e_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
