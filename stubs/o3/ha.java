// Stand-in for CameraX's ImageProxy.toBitmap: a grey bitmap from the frame's luminance plane.
package o3;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public final class ha {
    public static Bitmap a(y.o1_2 proxy) {
        Image image = proxy.d.s();
        // Any format's plane 0 becomes luma; toBitmap also decodes RGBA and JPEG.
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xff;
                pixels[y * width + x] = 0xff000000 | luma * 0x010101;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
