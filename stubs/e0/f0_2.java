// Stand-in for CameraX's CameraInfoInternal.
package e0;

public interface f0_2 {
}
