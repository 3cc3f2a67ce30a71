// Stand-in for CameraX's AfState.
package e0;

public enum v_2 {
    UNKNOWN, LOCKED_FOCUSED, PASSIVE_FOCUSED
}
