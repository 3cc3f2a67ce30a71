// Stand-in for CameraX's CameraCaptureResultImageInfo.
package k0;

public final class b_2 implements y.u0_2 {
    public final e0.y_2 a;
    private final int rotation;

    public b_2(e0.y_2 a, int rotation) {
        this.a = a;
        this.rotation = rotation;
    }

    @Override
    public int d() {
        return rotation;
    }
}
