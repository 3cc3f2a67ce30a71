// Stand-in for the barcode plugin's success step: reports found barcodes to the scanner's callback.
package d5;

import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class k_2 implements j_2 {
    private final s_2 scanner;

    public k_2(s_2 scanner, y.o1_2 proxy, InputImage image, AtomicBoolean closed, m6.m_2 bitmapRef) {
        this.scanner = scanner;
    }

    @Override
    public void f(Object barcodes) {
        if (!((List) barcodes).isEmpty()) {
            scanner.c.f(barcodes);
        }
    }
}
