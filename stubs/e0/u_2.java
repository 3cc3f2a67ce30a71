// Stand-in for CameraX's AeState.
package e0;

public enum u_2 {
    UNKNOWN, CONVERGED
}
