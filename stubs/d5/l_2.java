// Stand-in for the barcode plugin's failure step: frees the frame and reports the error.
package d5;

import java.util.concurrent.atomic.AtomicBoolean;

public final class l_2 implements t3.f_2 {
    private final s_2 scanner;
    private final AtomicBoolean closed;
    private final m6.m_2 bitmapRef;
    private final y.o1_2 proxy;

    public l_2(s_2 scanner, AtomicBoolean closed, m6.m_2 bitmapRef, y.o1_2 proxy) {
        this.scanner = scanner;
        this.closed = closed;
        this.bitmapRef = bitmapRef;
        this.proxy = proxy;
    }

    @Override
    public void onFailure(Exception e) {
        s_2.a(closed, bitmapRef, proxy);
        String message = e.getLocalizedMessage();
        scanner.d.f(message == null ? e.toString() : message);
    }
}
