// Stand-in for CameraX's CameraCaptureResult: focus, exposure and white balance states.
package e0;

public interface y_2 {
    v_2 i();

    u_2 f();

    w_2 h();
}
