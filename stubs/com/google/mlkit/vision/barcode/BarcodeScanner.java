// Stand-in for ML Kit's BarcodeScanner: ZXing core decodes the image's bitmap into a list of results.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;

/**
 * Decodes one code at most, synchronously, ignoring rotation; ML Kit works asynchronously and can
 * return several barcodes.
 */
public class BarcodeScanner {
    public boolean closed;

    public t3.j_2 process(InputImage image) {
        Bitmap bitmap = image.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new t3.o_2(List.of(new MultiFormatReader().decode(binary)), null);
        } catch (NotFoundException e) {
            return new t3.o_2(List.of(), null);
        } catch (Exception e) {
            return new t3.o_2(null, e);
        }
    }

    public void close() {
        closed = true;
    }
}
