// Stand-in for CameraX's Camera: m gives its control.
package u0;

public interface b_2 {
    e0.e0_2 m();
}
