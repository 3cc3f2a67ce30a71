// Stand-in for CameraX's CameraInternal.
package e0;

public interface h0_2 {
    w3.a_2 release();
}
