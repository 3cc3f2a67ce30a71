/*
 * Opens an RFCOMM serial-port socket to a bonded device off the main thread, keeps it under its
 * role (closing the socket the role held before) and replies on the main thread.
 */
package connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.pushtienergy.pushti_energy_app.MainActivity;

import java.util.UUID;

public final class BluetoothConnectTask implements Runnable {
    /**
     * The well-known Serial Port Profile service UUID, so the socket carries plain RFCOMM serial
     * data.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothAdapter adapter;
    private final MainActivity activity;
    private final String role;
    private final BluetoothDevice device;
    private final r5.q_2 result;
    private final String address;

    public BluetoothConnectTask(BluetoothAdapter adapter, MainActivity activity, String role, BluetoothDevice device, r5.q_2 result, String address, int kind) {
        this.adapter = adapter;
        this.activity = activity;
        this.role = role;
        this.device = device;
        this.result = result;
        this.address = address;
    }

    @Override
    public void run() {
        BluetoothSocket socket = null;
        try {
            // Discovery is stopped first because a running discovery slows or disrupts the
            // connect.
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            // Blocks until connected or throws, which is why this runs off the main thread.
            socket.connect();
            // The new socket takes the role's entry first; the socket it replaced is then closed.
            BluetoothSocket old = (BluetoothSocket) activity.sockets.put(role, socket);
            if (old != null) {
                old.close();
            }
            // For address 00:11:22:33:44:55 the reply map is connected true, pairing false,
            // message "Connected to 00:11:22:33:44:55.".
            activity.runOnUiThread(() -> result.b(a6.w_2.c(new z5.f_2("connected", Boolean.TRUE),
                    new z5.f_2("pairing", Boolean.FALSE), new z5.f_2("message", app.scan.y_2.n("Connected to ", address, ".")))));
        } catch (Exception e) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            // e.getMessage() may be null; like the success reply, this one is posted to the main
            // thread.
            activity.runOnUiThread(() -> result.c("CONNECT_FAILED", e.getMessage(), null));
        }
    }
}
