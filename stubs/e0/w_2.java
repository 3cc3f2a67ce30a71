// Stand-in for CameraX's AwbState.
package e0;

public enum w_2 {
    UNKNOWN, CONVERGED
}
