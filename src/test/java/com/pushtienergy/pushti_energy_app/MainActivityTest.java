/*
 * Drives MainActivity through its Bluetooth method channel under Robolectric, with shadow adapter,
 * device and sockets. Each call passes a reply object that records a success value, an error as
 * "code: message", or "not implemented". call polls the main Looper because connect and write
 * replies are posted from worker threads, while send returns at once for tests that must fire
 * broadcasts or permission answers before any reply arrives.
 */
package com.pushtienergy.pushti_energy_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String ADDRESS = "00:11:22:33:44:55";
    private static final String[] PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
    private MainActivity activity;
    private BluetoothAdapter adapter;
    private BluetoothDevice device;
    private r5.q_2 pending;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
    }

    /** Sends one call through MainActivity's channel; its replies land in the list returned. */
    private List<Object> send(String method, Map args) {
        List<Object> replies = new ArrayList<>();
        pending = new r5.q_2() {
            public void b(Object result) {
                replies.add(result);
            }

            public void c(String code, String message, Object details) {
                replies.add(code + ": " + message);
            }

            public void a() {
                replies.add("not implemented");
            }
        };
        activity.engine.call(MainActivity.CHANNEL, method, args, pending);
        return replies;
    }

    /** Sends one call and waits for its reply on the main thread. */
    private Object call(String method, Map args) throws Exception {
        List<Object> replies = send(method, args);
        // Up to 300 rounds of idling and 10 ms sleeps, about 3 s, before replies.get(0) fails with
        // an IndexOutOfBoundsException if nothing arrived.
        for (int i = 0; i < 300 && replies.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return replies.get(0);
    }

    private BluetoothSocket connectedSocket(String role) throws IOException {
        // A random UUID is enough here; the socket is connected and stored under the role
        // directly, bypassing connectDevice.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        socket.connect();
        activity.sockets.put(role, socket);
        return socket;
    }

    @Test
    public void startsAndDisconnects() throws Exception {
        BluetoothSocket socket = connectedSocket("device");
        // With no role argument, disconnectDevice closed and removed the socket stored as device.
        Object reply = call("disconnectDevice", Map.of());
        System.out.println("MainActivity started; disconnectDevice replied " + reply);
        assertEquals(Boolean.TRUE, reply);
        assertFalse(socket.isConnected());
        assertTrue(activity.sockets.isEmpty());
        assertEquals("not implemented", call("unknownMethod", Map.of()));
    }

    @Test
    public void connectDeviceRefusesOrPairs() throws Exception {
        assertEquals("INVALID_DEVICE: The selected Bluetooth device is invalid.", call("connectDevice", Map.of("address", "bad")));
        // The device is not bonded, so with createBond set to succeed, the reply reports pairing
        // rather than a connection.
        shadowOf(device).setCreatedBond(true);
        Map reply = (Map) call("connectDevice", Map.of("address", ADDRESS));
        assertEquals(false, reply.get("connected"));
        assertEquals(true, reply.get("pairing"));
        shadowOf(adapter).setEnabled(false);
        assertEquals("BLUETOOTH_OFF: Turn on Bluetooth before connecting.", call("connectDevice", Map.of("address", ADDRESS)));
    }

    @Test
    public void connectDeviceOpensSocketForRole() throws Exception {
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // A bonded device takes the connect path, and its socket is stored under the given role.
        Map reply = (Map) call("connectDevice", Map.of("address", ADDRESS, "role", "printer"));
        assertEquals(true, reply.get("connected"));
        assertTrue(((BluetoothSocket) activity.sockets.get("printer")).isConnected());

        activity.sockets.clear();
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        shadowOf(socket).setConnectException(new IOException("refused"));
        socket.close();
        // The shadow socket's connect exception makes the connect fail; the reply carries its
        // message and the socket map stays empty.
        assertEquals("CONNECT_FAILED: refused", call("connectDevice", Map.of("address", ADDRESS)));
        assertTrue(activity.sockets.isEmpty());
    }

    @Test
    public void writesReachTheRoleSocket() throws Exception {
        BluetoothSocket socket = connectedSocket("printer");
        // No role is passed, yet both writes reach the socket stored as printer.
        assertEquals(Boolean.TRUE, call("writeBluetoothBytes", Map.of("data", new byte[] {1, 2})));
        assertEquals(Boolean.TRUE, call("writeBluetooth", Map.of("data", "ok")));
        byte[] written = new byte[4];
        // The sink holds both writes in order: bytes 1 and 2, then "ok" in UTF-8 as 111 and 107.
        assertEquals(4, shadowOf(socket).getOutputStreamSink().read(written));
        assertEquals("[1, 2, 111, 107]", java.util.Arrays.toString(written));

        // Closing the sink makes the next write throw, so the reply is WRITE_FAILED and the role's
        // socket is dropped.
        shadowOf(socket).getOutputStreamSink().close();
        assertTrue(((String) call("writeBluetooth", Map.of("data", "x"))).startsWith("WRITE_FAILED"));
        assertTrue(activity.sockets.isEmpty());
        // A role with no stored socket gets NOT_CONNECTED, with the role's name in the message.
        assertEquals("NOT_CONNECTED: The label is not connected.", call("writeBluetoothBytes", Map.of("role", "label")));
    }

    @Test
    public void scanReportsBondedAndFoundDevices() throws Exception {
        // Permissions are granted up front, so scanDevices starts discovery at once instead of
        // asking.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(adapter).setBondedDevices(Set.of(device));
        // send rather than call, since the reply only comes after the discovery-finished broadcast
        // below.
        List<Object> replies = send("scanDevices", null);
        BluetoothDevice found = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        List devices = (List) replies.get(0);
        // Bonded devices come first, then devices found during discovery, and the receiver has
        // unregistered itself.
        assertEquals(ADDRESS, ((Map) devices.get(0)).get("address"));
        assertEquals("66:77:88:99:AA:BB", ((Map) devices.get(1)).get("address"));
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void scanAsksForPermissionsAndResumes() {
        List<Object> replies = send("scanDevices", null);
        // Without permissions, the reply is held and the request uses permissionRequestCode.
        assertSame(pending, activity.pendingScanResult);
        assertEquals(activity.permissionRequestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // Both results are 0, which is PERMISSION_GRANTED, so the held scan starts: there is no
        // reply yet, and the discovery receiver is registered.
        activity.onRequestPermissionsResult(activity.permissionRequestCode, PERMISSIONS, new int[] {0, 0});
        assertNull(activity.pendingScanResult);
        assertTrue(replies.isEmpty());
        assertFalse(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());

        // Android answers a second request at once, with nothing granted, while the first is unfinished.
        shadowOf(activity.getApplication()).denyPermissions(PERMISSIONS);
        assertEquals(List.of("PERMISSION_DENIED: Bluetooth permissions are needed to scan."), send("scanDevices", null));
        // The denied answer is handled within the call itself, clearing the held reply.
        assertNull(activity.pendingScanResult);
    }
}
