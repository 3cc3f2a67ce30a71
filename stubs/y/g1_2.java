// Stand-in for CameraX's Preview.SurfaceProvider.
package y;

public interface g1_2 {
    void d(s1_2 request);
}
