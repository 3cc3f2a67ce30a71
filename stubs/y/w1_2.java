// Stand-in for CameraX's UseCase: o merges its configs for a camera.
package y;

public abstract class w1_2 {
    public abstract e0.y2_2 o(e0.f0_2 cameraInfo, Object extendedConfig, Object cameraDefaultConfig);
}
