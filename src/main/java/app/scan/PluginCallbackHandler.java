/*
 * Works as one adapter for many callback roles: the kind chosen at construction selects which
 * branch runs, and target holds the object that branch casts and acts on. It handles a Flutter
 * method channel for Bluetooth connect, write, scan and disconnect, and hands blocking socket work
 * to new threads that reply through the channel result. It also passes camera frames to an ML Kit
 * barcode scanner with throttling and per-frame cleanup, gives a Flutter texture surface to a
 * preview surface request, applies zoom, and shuts CameraX down by releasing its cameras. Other
 * branches buffer frames whose focus, exposure and white balance have settled, relay key-event
 * replies and close scanners.
 */
package app.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;
import com.pushtienergy.pushti_energy_app.MainActivity;

import connection.BluetoothConnectTask;

import e0.k1_2;

import io.flutter.view.TextureRegistry;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import o3.ad;
import o3.bd;
import o3.h1_2;
import o3.ha;
import o3.qc;
import o3.z0_2;

import org.json.JSONException;
import org.json.JSONObject;

import transfer.BluetoothWriteTask;

import y.a1_2;
import y.d1_2;
import y.g1_2;
import y.l1_2;
import y.o1_2;
import y.s1_2;

/**
 * Each interface method suits only certain kind/target pairs; a mismatched pair fails with a
 * ClassCastException at the first cast.
 */
public final class PluginCallbackHandler implements x0.j_2, g1_2, t3.g_2, t3.f_2, t3.e_2, ZoomSuggestionOptions.ZoomCallback, k1_2, s5.b_2, j0.a_2, h.a_2, s5.k_2 {
    /**
     * Read by A (0, 8, otherwise shutdown), c (10, otherwise reader), e (3, otherwise delegate)
     * and a (2, otherwise d5.j_2).
     */
    public final int kind;
    public final Object target;

    /**
     * The scanner argument is not stored; kind 1 sends every switch to its default branch, so this
     * instance serves as a surface provider through d.
     */
    public PluginCallbackHandler(d5.s_2 scanner, TextureRegistry.SurfaceProducer producer) {
        this.kind = 1;
        this.target = producer;
    }

    public PluginCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception exc) {
        // Target must be a one-argument callback; the error text is the localized message, or the
        // exception's toString when that is null, so a message-less exception still reports its
        // class name.
        l6.l_2 callback = (l6.l_2) this.target;
        String localizedMessage = exc.getLocalizedMessage();
        callback.f(localizedMessage == null ? exc.toString() : localizedMessage);
    }

    @Override
    public Object apply_2(Object obj) {
        return ((z_2) this.target).f(obj);
    }

    @Override
    public Object A(x0.i_2 completer) {
        // The returned string only labels the future; the completer is finished later by whatever
        // this branch registers.
        switch (this.kind) {
            case 0:
                ((u6.k1_2) this.target).N(new a6.a_2(3, completer));
                return "Job.asListenableFuture";
            case 8:
                e0.q0_2 repository = (e0.q0_2) this.target;
                // Stored under the repository lock so code finishing camera releases can complete
                // the deinit future through field e.
                synchronized (repository.a) {
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            default:
                y.w_2 cameraX = (y.w_2) this.target;
                // Orientation cleanup runs only when o.a() is true, so the listener is fetched
                // just in that case; d = -1 clears the last known orientation.
                cameraX.n.f();
                if (cameraX.o.a()) {
                    l1_2 orientationListener = (l1_2) cameraX.o.getValue();
                    synchronized (orientationListener.a) {
                        orientationListener.b.disable();
                        orientationListener.c.clear();
                        orientationListener.d = -1;
                    }
                }
                // Release every registered camera; the shared deinit future completes once all are released
                e0.q0_2 cameraRepository = cameraX.a;
                w3.a_2 deinitFuture;
                synchronized (cameraRepository.a) {
                    // With no registered cameras, an existing deinit future is reused, or else the
                    // shared j0.h_2.e future is used.
                    boolean empty = cameraRepository.b.isEmpty();
                    deinitFuture = cameraRepository.d;
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = j0.h_2.e;
                        }
                    } else {
                        if (deinitFuture == null) {
                            // Created once through a kind-8 handler, whose A stores the completer
                            // in the repository; later shutdowns reuse the future held in d.
                            deinitFuture = qc.a(new PluginCallbackHandler(8, cameraRepository));
                            cameraRepository.d = deinitFuture;
                        }
                        // Cameras move to c before release starts, and each release result gets a
                        // c1.j_2 listener holding the repository and that camera, run on the
                        // h1_2.a() executor.
                        cameraRepository.c.addAll(cameraRepository.b.values());
                        for (e0.h0_2 camera : cameraRepository.b.values()) {
                            camera.release().a(new c1.j_2(10, cameraRepository, camera), h1_2.a());
                        }
                        // Clearing b means a second shutdown sees an empty map and simply returns
                        // the stored future.
                        cameraRepository.b.clear();
                    }
                }
                // Shutdown finishes only after the deinit future completes; the follow-up runs on
                // cameraX's d executor.
                deinitFuture.a(new y.t_2(0, cameraX, completer), cameraX.d);
                return "CameraX shutdownInternal";
        }
    }

    @Override
    public void x(o2.f_2 call, r5.q_2 result) {
        MainActivity activity = (MainActivity) this.target;
        ConcurrentHashMap sockets = activity.sockets;
        String method = (String) call.Q;
        // "device" is the default role for connect and disconnect, "printer" for
        // writeBluetoothBytes.
        String defaultRole = "device";
        String printerRole = "printer";
        switch (method) {
            case "connectDevice":
                {
                    String address = (String) call.i("address");
                    // A null address becomes "", which getRemoteDevice rejects with an exception;
                    // that is caught, device stays null, and the call ends with INVALID_DEVICE.
                    if (address == null) {
                        address = "";
                    }
                    String role = (String) call.i("role");
                    if (role != null) {
                        defaultRole = role;
                    }
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // A null adapter (no Bluetooth hardware) or a disabled one both lead to
                    // BLUETOOTH_OFF.
                    if (defaultAdapter != null && defaultAdapter.isEnabled()) {
                        BluetoothDevice device = null;
                        try {
                            device = defaultAdapter.getRemoteDevice(address);
                        } catch (Exception e) {
                        }
                        if (device == null) {
                            result.c("INVALID_DEVICE", "The selected Bluetooth device is invalid.", null);
                            return;
                        }
                        // An unbonded device is never connected here: bonding is started and the
                        // reply is a map with connected false, pairing equal to createBond's
                        // result and a message, so the caller must invoke connectDevice again
                        // after pairing.
                        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                            boolean createBond = device.createBond();
                            String message = createBond ? "Pairing started. Confirm the request, then tap Connect again."
                                    : "Pair this device in Android Bluetooth settings, then try again.";
                            result.b(a6.w_2.c(new z5.f_2("connected", Boolean.FALSE), new z5.f_2("pairing", createBond), new z5.f_2("message", message)));
                            return;
                        }
                        // Connecting blocks, so it runs on a new thread; the task gets the result
                        // and must reply on it.
                        new Thread(new BluetoothConnectTask(defaultAdapter, activity, defaultRole, device, result, address, 1)).start();
                        return;
                    }
                    result.c("BLUETOOTH_OFF", "Turn on Bluetooth before connecting.", null);
                    return;
                }
            case "writeBluetoothBytes":
                {
                    String role = (String) call.i("role");
                    if (role != null) {
                        printerRole = role;
                    }
                    byte[] data = (byte[]) call.i("data");
                    // Missing data becomes an empty array, which is still sent.
                    if (data == null) {
                        data = new byte[0];
                    }
                    // Sockets are keyed by role; only a socket present and still connected gets
                    // the write, otherwise NOT_CONNECTED with a message naming the role.
                    BluetoothSocket socket = (BluetoothSocket) sockets.get(printerRole);
                    if (socket != null && socket.isConnected()) {
                        new Thread(new BluetoothWriteTask(socket, data, activity, printerRole, result)).start();
                        return;
                    }
                    result.c("NOT_CONNECTED", y_2.n("The ", printerRole, " is not connected."), null);
                    return;
                }
            case "scanDevices":
                {
                    String[] permissions;
                    // From API 31 scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older
                    // releases need fine location instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permissions = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
                    } else {
                        permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                    }
                    for (int index = 0; index < permissions.length; index++) {
                        // The first permission not granted triggers a request for the whole set
                        // and the scan does not start.
                        if (bd.a(activity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                            // Remember the result and ask for the missing permissions first
                            activity.pendingScanResult = result;
                            bd.c(activity, permissions, activity.permissionRequestCode);
                            return;
                        }
                    }
                    // Reached only when every permission in the list passed the check.
                    activity.startScan(result);
                    return;
                }
            case "disconnectDevice":
                {
                    String role = (String) call.i("role");
                    // Removes the socket before closing so the role cannot be reused with a closed
                    // socket; close errors are ignored and the reply is true even if nothing was
                    // connected.
                    BluetoothSocket socket = (BluetoothSocket) sockets.remove(role != null ? role : defaultRole);
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Throwable e) {
                        }
                    }
                    result.b(Boolean.TRUE);
                    return;
                }
            case "writeBluetooth":
                {
                    String role = (String) call.i("role");
                    if (role == null) {
                        role = "printer";
                    }
                    String rawData = (String) call.i("data");
                    // Same as writeBluetoothBytes but with string data; null becomes "".
                    String data = rawData == null ? "" : rawData;
                    BluetoothSocket socket = (BluetoothSocket) sockets.get(role);
                    if (socket != null && socket.isConnected()) {
                        new Thread(new BluetoothWriteTask(socket, data, activity, role, result)).start();
                        return;
                    }
                    result.c("NOT_CONNECTED", y_2.n("The ", role, " is not connected."), null);
                    return;
                }
            default:
                break;
        }
        // Only an unrecognized method name reaches here, since each handled case returns earlier.
        result.a();
    }

    @Override
    public void c(e0.l1_2 imageReader) {
        switch (this.kind) {
            case 10:
                u0_2 owner = (u0_2) this.target;
                imageReader.getClass();
                try {
                    // Only the newest frame is taken; an IllegalStateException from the reader is
                    // logged, when ad.f() allows, and the frame is skipped.
                    a1_2 image = imageReader.acquireLatestImage();
                    if (image != null) {
                        c3.c_2 buffer = owner.c;
                        buffer.getClass();
                        e0.y_2 captureResult = null;
                        y.u0_2 imageInfo = image.h();
                        if (imageInfo instanceof k0.b_2) {
                            captureResult = ((k0.b_2) imageInfo).a;
                        }
                        // Only keep frames whose focus, exposure and white balance have settled
                        if (captureResult != null
                                && (captureResult.i() == e0.v_2.LOCKED_FOCUSED || captureResult.i() == e0.v_2.PASSIVE_FOCUSED)
                                && captureResult.f() == e0.u_2.CONVERGED && captureResult.h() == e0.w_2.CONVERGED) {
                            Object evicted = null;
                            synchronized (buffer.Q) {
                                // The buffer keeps at most three frames with the newest at the
                                // front: with three held, a fourth evicts one through t() before
                                // addFirst, so the size stays three.
                                if (buffer.R.size() >= 3) {
                                    evicted = buffer.t();
                                }
                                buffer.R.addFirst(image);
                            }
                            // The evicted frame is closed only when S is set; either way this
                            // accepted frame stays open inside the buffer.
                            if (buffer.S != null && evicted != null) {
                                ((a1_2) evicted).close();
                            }
                            return;
                        }
                        buffer.S.getClass();
                        // Frames without settled focus, exposure and white balance, or without
                        // capture metadata, are closed at once.
                        image.close();
                    }
                } catch (IllegalStateException e) {
                    if (ad.f()) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
                return;
            default:
                d1_2 reader = (d1_2) this.target;
                synchronized (reader.P) {
                    // The count is raised under the reader's lock before the frame is handed to d.
                    reader.R++;
                }
                reader.d(imageReader);
                return;
        }
    }

    @Override
    public void d(s1_2 request) {
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) this.target;
        request.getClass();
        // The callback is set first so it holds the request before the surface is created and
        // given out.
        producer.setCallback(new a1.g_2(11, request));
        Size size = request.b;
        // The producer is sized to the requested resolution so the surface matches the camera
        // output.
        producer.setSize(size.getWidth(), size.getHeight());
        Surface surface = producer.getSurface();
        surface.getClass();
        // The result listener, which holds the surface, runs on the direct executor, so no
        // worker thread is left behind by each request.
        request.a(surface, h1_2.a(), new d2.i_2(1, surface));
    }

    @Override
    public boolean setZoom(float zoomRatio) {
        d5.z_2 zoomHost = (d5.z_2) this.target;
        try {
            d5.s_2 scanner = zoomHost.Z;
            scanner.getClass();
            u0.b_2 camera = scanner.i;
            // Without a bound camera the thrown d5.f0_2 turns into false; a camera without a
            // control still reports true.
            if (camera == null) {
                throw new d5.f0_2();
            }
            e0.e0_2 control = camera.m();
            if (control != null) {
                ((e0.c_2) control).h(zoomRatio);
            }
            return true;
        } catch (d5.f0_2 e) {
            return false;
        }
    }

    public void e(o1_2 proxy) {
        switch (this.kind) {
            case 3:
                y.u0_2 imageInfo = proxy.g;
                d5.s_2 scanner = (d5.s_2) this.target;
                Image mediaImage = proxy.d.s();
                // Frames with no backing media image are closed and dropped.
                if (mediaImage == null) {
                    proxy.close();
                } else {
                    e5.c_2 speed = scanner.s;
                    d5.w_2 errorCallback = scanner.d;
                    // In NORMAL speed, while n is set every frame is dropped; other speeds never
                    // throttle.
                    if (speed == e5.c_2.NORMAL && scanner.n) {
                        proxy.close();
                    } else {
                        if (speed == e5.c_2.NORMAL) {
                            // Throttle: skip frames until the delayed reset runs
                            scanner.n = true;
                            // Clears the throttle after scanner.t milliseconds on the main thread,
                            // so roughly one frame per interval is analysed.
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new androidx.lifecycle.c0_2(4, scanner), scanner.t);
                        }
                        m6.m_2 bitmapRef = new m6.m_2();
                        AtomicBoolean closed = new AtomicBoolean(false);
                        InputImage inputImage;
                        try {
                            if (scanner.r) {
                                // In bitmap mode the frame is converted, z0_2.a derives a second
                                // bitmap kept in bitmapRef, and the first is recycled even if that
                                // step throws.
                                Bitmap bitmap = ha.a(proxy);
                                try {
                                    bitmapRef.c = z0_2.a(bitmap);
                                } finally {
                                    bitmap.recycle();
                                }
                                inputImage = InputImage.fromBitmap((Bitmap) bitmapRef.c, imageInfo.d());
                            } else {
                                inputImage = (InputImage) scanner.g.d(mediaImage, imageInfo.d());
                            }
                        } catch (Exception e) {
                            // The same closed flag and bitmap holder go to every cleanup path, so
                            // failure here releases the frame and bitmap before reporting the
                            // error.
                            d5.s_2.a(closed, bitmapRef, proxy);
                            String localizedMessage = e.getLocalizedMessage();
                            errorCallback.f(localizedMessage == null ? e.toString() : localizedMessage);
                            return;
                        }
                        BarcodeScanner barcodeScanner = scanner.l;
                        // With no scanner configured the frame is released unanalysed and nothing
                        // is reported.
                        if (barcodeScanner == null) {
                            d5.s_2.a(closed, bitmapRef, proxy);
                        } else {
                            try {
                                t3.j_2 task = barcodeScanner.process(inputImage);
                                d5.k_2 onSuccess = new d5.k_2(scanner, proxy, inputImage, closed, bitmapRef);
                                // Success goes through a kind-2 handler, whose a calls d5.k_2;
                                // failure and completion listeners share the same executor and
                                // cleanup state.
                                PluginCallbackHandler successListener = new PluginCallbackHandler(2, onSuccess);
                                t3.o_2 scanTask = (t3.o_2) task;
                                i0.e_2 executor = t3.l_2.a;
                                scanTask.d(executor, successListener);
                                scanTask.c(executor, new d5.l_2(scanner, closed, bitmapRef, proxy));
                                // Completion cleanup runs whatever the outcome.
                                scanTask.a(executor, () -> d5.s_2.a(closed, bitmapRef, proxy));
                            } catch (Exception e) {
                                d5.s_2.a(closed, bitmapRef, proxy);
                                String localizedMessage = e.getLocalizedMessage();
                                errorCallback.f(localizedMessage == null ? e.toString() : localizedMessage);
                            }
                        }
                    }
                }
                return;
            default:
                ((PluginCallbackHandler) this.target).e(proxy);
                return;
        }
    }

    @Override
    public void b(Object reply) {
        PluginCallbackHandler inner = (PluginCallbackHandler) this.target;
        boolean handled = false;
        // A null reply or unreadable JSON leaves handled false, so the key event is treated as
        // unhandled.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((c3.i0_2) inner.target).c(handled);
    }

    @Override
    public void onComplete(t3.j_2 task) {
        BarcodeScanner barcodeScanner = (BarcodeScanner) this.target;
        task.getClass();
        // Closes the scanner whether the task succeeded or failed.
        barcodeScanner.close();
    }

    @Override
    public void a(Object obj) {
        switch (this.kind) {
            // Kind 2 is the barcode success path built in e; any other kind goes to d5.j_2.
            case 2:
                ((d5.k_2) this.target).f(obj);
                return;
            default:
                ((d5.j_2) this.target).f(obj);
                return;
        }
    }

    @Override
    public w3.a_2 apply(Object obj) {
        // The result of the wrapped function must be a w3.a_2 future.
        return (w3.a_2) ((a6.a_2) this.target).f(obj);
    }
}
