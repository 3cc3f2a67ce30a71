// Stand-in for CameraX's ImageInfo: d is the rotation in degrees.
package y;

public interface u0_2 {
    int d();
}
