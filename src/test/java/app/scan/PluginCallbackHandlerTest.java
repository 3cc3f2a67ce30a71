/*
 * Robolectric tests of PluginCallbackHandler, whose int first argument picks the role it plays
 * over its second argument. The barcode tests feed generated QR frames through an analyzer built
 * from kinds 5 and 3 over a d5.s_2 scanner, then idle the main Looper so posted reports and frame
 * closes run. Every report lands in the seen list, so a test checks both what was reported and in
 * what order. Other tests cover relayed callbacks, zoom, preview surfaces, job-backed futures,
 * camera shutdown, the settled-frame buffer and key-event replies.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Looper;
import android.util.Size;
import android.view.OrientationEventListener;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.flutter.view.TextureRegistry;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginCallbackHandlerTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * Counts close calls, so each test can check that a frame is freed exactly once whatever path
     * it took.
     */
    static final class Frame implements y.a1_2 {
        final Image image;
        final y.u0_2 info;
        int closes;

        Frame(Image image, y.u0_2 info) {
            this.image = image;
            this.info = info;
        }

        public y.u0_2 h() {
            return info;
        }

        public Image s() {
            return image;
        }

        public void close() {
            closes++;
        }
    }

    /** A camera frame whose luminance plane shows a QR code. */
    private static Image qrImage(String text) throws Exception {
        // Each of the 120 x 120 luminance bytes comes from the QR matrix in row-major order: index
        // i is column i % 120, row i / 120, so i = 121 is (1, 1); dark modules become 0 and light
        // ones 255.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
        ByteBuffer luma = ByteBuffer.allocate(120 * 120);
        for (int i = 0; i < 120 * 120; i++) {
            luma.put(i, matrix.get(i % 120, i / 120) ? 0 : (byte) 255);
        }
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() { return 120; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return luma; }
        };
        return new Image() {
            public int getFormat() { return 35; }
            public int getWidth() { return 120; }
            public int getHeight() { return 120; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Image.Plane[] getPlanes() { return new Image.Plane[] {plane}; }
            public void close() { }
        };
    }

    private d5.s_2 scanner() {
        d5.s_2 scanner = new d5.s_2();
        // Found results and error messages both go to seen, so their order is checked in one list.
        scanner.c = found -> seen.add(found);
        scanner.d = seen::add;
        // The first barcode test shows n clearing 500 ms after a hit, so t acts as that delay in
        // milliseconds.
        scanner.t = 500;
        return scanner;
    }

    private Frame analyse(d5.s_2 scanner, Image image) {
        Frame frame = new Frame(image, () -> 0);
        // Kind 5 wraps the kind 3 analyzer over the scanner; idling the main Looper then runs
        // whatever it posted, so the returned frame's close count is settled.
        new PluginCallbackHandler(5, new PluginCallbackHandler(3, scanner)).e(new y.o1_2(frame));
        shadowOf(Looper.getMainLooper()).idle();
        return frame;
    }

    @Test
    public void barcodeFrameIsDecodedReportedAndFreedOnce() throws Exception {
        d5.s_2 scanner = scanner();
        scanner.r = true;
        scanner.l = new BarcodeScanner();
        Frame frame = analyse(scanner, qrImage("pushti"));
        assertEquals("pushti", ((Result) ((List) seen.get(0)).get(0)).getText());
        assertEquals(1, frame.closes);
        // After a hit n is set, so the next frame is closed without being reported and seen keeps
        // one entry.
        assertTrue(scanner.n);
        assertEquals(1, analyse(scanner, qrImage("skipped")).closes);
        // Advancing the clock by t runs the posted task that clears n.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(scanner.n);
        assertEquals(1, seen.size());
    }

    @Test
    public void barcodeFramesDroppedOrErrorsReported() throws Exception {
        d5.s_2 scanner = scanner();
        scanner.s = e5.c_2.UNRESTRICTED;
        assertEquals(1, analyse(scanner, null).closes);
        // Errors thrown by g, a failed decode task, or an exception thrown by process are each
        // reported by message, or by the exception's toString when the message is null.
        scanner.g = (image, rotation) -> {
            throw new IllegalArgumentException("bad frame");
        };
        assertEquals(1, analyse(scanner, qrImage("x")).closes);
        // A blank 8 x 8 bitmap decodes to nothing, and an empty result is not reported.
        scanner.g = (image, rotation) -> InputImage.fromBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), rotation);
        assertEquals(1, analyse(scanner, qrImage("x")).closes);
        scanner.l = new BarcodeScanner() {
            public t3.j_2 process(InputImage image) {
                return new t3.o_2(null, new Exception("decoder failed"));
            }
        };
        assertEquals(1, analyse(scanner, qrImage("x")).closes);
        scanner.l = new BarcodeScanner() {
            public t3.j_2 process(InputImage image) {
                throw new UnsupportedOperationException();
            }
        };
        assertEquals(1, analyse(scanner, qrImage("x")).closes);
        assertEquals(List.of("bad frame", "decoder failed", "java.lang.UnsupportedOperationException"), seen);
    }

    @Test
    public void callbacksRelayToTheirTargets() {
        BarcodeScanner barcodeScanner = new BarcodeScanner();
        // Kind 0 over a BarcodeScanner closes it when the task completes.
        new PluginCallbackHandler(0, barcodeScanner).onComplete(new t3.o_2(null, null));
        assertTrue(barcodeScanner.closed);
        l6.l_2 record = seen::add;
        // Failures are relayed as their message, or as the exception's toString when the message
        // is null.
        new PluginCallbackHandler(0, record).onFailure(new Exception("lost"));
        new PluginCallbackHandler(0, record).onFailure(new IllegalStateException());
        new PluginCallbackHandler(2, new d5.k_2(scanner(), null, null, null, null)).a(List.of("code"));
        new PluginCallbackHandler(2, new d5.k_2(scanner(), null, null, null, null)).a(List.of());
        new PluginCallbackHandler(1, (d5.j_2) seen::add).a("other");
        assertNull(new PluginCallbackHandler(0, new z_2(record)).apply_2("void"));
        assertSame(j0.h_2.e, new PluginCallbackHandler(0, new a6.a_2(0, (l6.l_2) x -> j0.h_2.e)).apply("in"));
        assertEquals(List.of("lost", "java.lang.IllegalStateException", List.of("code"), "other", "void"), seen);
    }

    @Test
    public void zoomNeedsABoundCamera() {
        d5.z_2 host = new d5.z_2();
        host.Z = scanner();
        // With no camera-control supplier in i, setZoom returns false; once i supplies one,
        // setZoom returns true and passes 2.5 through unchanged.
        assertFalse(new PluginCallbackHandler(0, host).setZoom(2f));
        e0.c_2 control = new e0.c_2();
        host.Z.i = () -> control;
        assertTrue(new PluginCallbackHandler(0, host).setZoom(2.5f));
        assertEquals(2.5f, control.zoom, 0f);
    }

    @Test
    public void surfaceRequestGetsProducerSurfaceOfItsSize() {
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        y.s1_2 request = new y.s1_2(new Size(640, 480));
        // The request gets a valid surface from the producer, and the producer is sized to the
        // request's resolution, 640 by 480.
        new PluginCallbackHandler(scanner(), producer).d(request);
        assertTrue(request.c.isValid());
        assertEquals(640, producer.width);
        assertEquals(480, producer.height);
        assertFalse(request.e instanceof java.util.concurrent.ExecutorService);
    }

    @Test
    public void jobFutureSettlesAsTheJobEnds() {
        u6.n_2 done = new u6.n_2();
        u6.n_2 cancelled = new u6.n_2();
        u6.n_2 failed = new u6.n_2();
        // o3.qc.a turns a kind 0 wrapper around a job into a future that stays pending until the
        // job ends.
        x0.i_2 doneFuture = (x0.i_2) o3.qc.a(new PluginCallbackHandler(0, done));
        x0.i_2 cancelledFuture = (x0.i_2) o3.qc.a(new PluginCallbackHandler(0, cancelled));
        x0.i_2 failedFuture = (x0.i_2) o3.qc.a(new PluginCallbackHandler(0, failed));
        assertFalse(doneFuture.done);
        done.R("ok");
        cancelled.s(new CancellationException());
        failed.e0(new Exception("job failed"));
        // A normal end completes the future with z5.m_2.a, not with the job's own value "ok".
        assertSame(z5.m_2.a, doneFuture.value);
        assertTrue(cancelledFuture.cancelled);
        assertEquals("job failed", failedFuture.error.getMessage());
    }

    @Test
    public void shutdownWaitsForEveryCameraRelease() {
        e0.q0_2 repository = new e0.q0_2();
        x0.i_2 front = new x0.i_2();
        x0.i_2 back = new x0.i_2();
        repository.b.put("front", () -> front);
        repository.b.put("back", () -> back);
        y.l1_2 orientation = new y.l1_2();
        orientation.b = new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            public void onOrientationChanged(int degrees) { }
        };
        orientation.d = 90;
        y.w_2 cameraX = new y.w_2();
        cameraX.n = () -> seen.add("factory");
        cameraX.o = new y.w_2.O() {
            public boolean a() { return true; }
            public Object getValue() { return orientation; }
        };
        cameraX.a = repository;
        cameraX.d = Runnable::run;
        // Kind 7 starts a shutdown: the orientation listener's stored degree is reset to -1, and
        // the returned future waits for every release future in the repository.
        x0.i_2 first = (x0.i_2) o3.qc.a(new PluginCallbackHandler(7, cameraX));
        assertEquals(-1, orientation.d);
        x0.i_2 second = (x0.i_2) o3.qc.a(new PluginCallbackHandler(7, cameraX));
        front.a(null);
        // Releasing one camera leaves both shutdown futures pending; they complete together once
        // the last release does.
        assertFalse(first.done || second.done);
        back.a(null);
        assertTrue(first.done && second.done);
        // A shutdown call made after every release has finished returns a future that is already
        // done.
        assertTrue(((x0.i_2) o3.qc.a(new PluginCallbackHandler(7, cameraX))).done);
    }

    private static k0.b_2 capture(e0.v_2 focus) {
        // Capture metadata whose e0.v_2 state is the given one and whose other two states are
        // CONVERGED.
        return new k0.b_2(new e0.y_2() {
            public e0.v_2 i() { return focus; }
            public e0.u_2 f() { return e0.u_2.CONVERGED; }
            public e0.w_2 h() { return e0.w_2.CONVERGED; }
        }, 0);
    }

    @Test
    public void settledFramesKeptThreeNewestFirst() {
        c3.c_2 buffer = new c3.c_2();
        buffer.S = new i4.a_2();
        PluginCallbackHandler listener = new PluginCallbackHandler(10, new u0_2(buffer));
        List<Frame> frames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // LOCKED_FOCUSED and PASSIVE_FOCUSED alternate, and both count as settled.
            Frame frame = new Frame(null, capture(i % 2 == 0 ? e0.v_2.LOCKED_FOCUSED : e0.v_2.PASSIVE_FOCUSED));
            frames.add(frame);
            listener.c(() -> frame);
        }
        // Only the three newest frames stay, newest first; the fourth push evicts the oldest,
        // which is closed once.
        assertEquals(List.of(frames.get(3), frames.get(2), frames.get(1)), new ArrayList<>(buffer.R));
        assertEquals(1, frames.get(0).closes);
        Frame unsettled = new Frame(null, capture(e0.v_2.UNKNOWN));
        listener.c(() -> unsettled);
        Frame noMetadata = new Frame(null, () -> 0);
        listener.c(() -> noMetadata);
        listener.c(() -> {
            throw new IllegalStateException("no image");
        });
        // Frames with an UNKNOWN focus state or without capture metadata are closed and not kept,
        // and a supplier that throws leaves the buffer untouched.
        assertEquals(2, unsettled.closes + noMetadata.closes);
        assertEquals(3, buffer.R.size());

        y.d1_2 reader = new y.d1_2() {
            public void d(e0.l1_2 imageReader) {
                seen.add(R);
            }
        };
        new PluginCallbackHandler(0, reader).c(() -> null);
        assertEquals(List.of(1), seen);
    }

    @Test
    public void keyEventReplyReadsHandled() throws Exception {
        PluginCallbackHandler reply = new PluginCallbackHandler(0, new PluginCallbackHandler(0, (c3.i0_2) seen::add));
        reply.b(new JSONObject("{\"handled\":true}"));
        reply.b(null);
        // handled counts only when it is the boolean true; a null object or a string value both
        // give false.
        reply.b(new JSONObject("{\"handled\":\"maybe\"}"));
        assertEquals(List.of(true, false, false), seen);
    }
}
