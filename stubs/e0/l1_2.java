// Stand-in for CameraX's ImageReaderProxy.
package e0;

public interface l1_2 {
    y.a1_2 acquireLatestImage();
}
