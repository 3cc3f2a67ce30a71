// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package e0;

public interface k1_2 {
    void c(l1_2 imageReader);
}
