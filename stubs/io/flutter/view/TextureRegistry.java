// Stand-in for Flutter's TextureRegistry, whose SurfaceProducer gives a surface over a texture of the set size.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    class SurfaceProducer {
        public Object callback;
        public int width;
        public int height;

        public void setCallback(Object callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Surface getSurface() {
            SurfaceTexture texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(width, height);
            return new Surface(texture);
        }
    }
}
