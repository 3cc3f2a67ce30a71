// Stand-in for CameraX's camera control implementation: keeps the zoom ratio set.
package e0;

public class c_2 implements e0_2 {
    public float zoom = 1f;

    public void h(float ratio) {
        zoom = ratio;
    }
}
