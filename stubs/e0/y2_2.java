// Stand-in for CameraX's UseCaseConfig.
package e0;

public interface y2_2 {
}
