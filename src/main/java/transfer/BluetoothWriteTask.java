/*
 * Writes and flushes data to a role's socket off the main thread and replies on the main thread;
 * a failed write drops and closes that role's socket.
 */
package transfer;

import android.bluetooth.BluetoothSocket;

import com.pushtienergy.pushti_energy_app.MainActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class BluetoothWriteTask implements Runnable {
    private final BluetoothSocket socket;
    private final byte[] data;
    private final MainActivity activity;
    private final String role;
    private final r5.q_2 result;

    public BluetoothWriteTask(BluetoothSocket socket, byte[] data, MainActivity activity, String role, r5.q_2 result) {
        this.socket = socket;
        this.data = data;
        this.activity = activity;
        this.role = role;
        this.result = result;
    }

    public BluetoothWriteTask(BluetoothSocket socket, String data, MainActivity activity, String role, r5.q_2 result) {
        // Text is sent as UTF-8 bytes, so "ok" goes out as 111, 107.
        this(socket, data.getBytes(StandardCharsets.UTF_8), activity, role, result);
    }

    @Override
    public void run() {
        try {
            OutputStream out = socket.getOutputStream();
            out.write(data);
            // Flushed before replying, so success is only reported once the bytes have left the
            // stream's buffer.
            out.flush();
            activity.runOnUiThread(() -> result.b(Boolean.TRUE));
        } catch (IOException e) {
            // The two-argument remove drops the role's entry only if it still maps to this socket,
            // so a socket stored by a newer connect survives this failure.
            activity.sockets.remove(role, socket);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            // The failure reply carries the IOException's message, which may be null.
            activity.runOnUiThread(() -> result.c("WRITE_FAILED", e.getMessage(), null));
        }
    }
}
