// Stand-in for CameraX's AsyncFunction.
package j0;

public interface a_2 {
    w3.a_2 apply(Object input);
}
