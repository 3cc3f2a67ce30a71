/*
 * The app's start: a Flutter activity whose Bluetooth method channel is handled by a
 * PluginCallbackHandler over this activity. It keeps the connected sockets by role, resumes a scan
 * once its permission request is answered, and runs Bluetooth discovery for scanDevices.
 */
package com.pushtienergy.pushti_energy_app;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import app.scan.PluginCallbackHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MainActivity extends FlutterActivity {
    public static final String CHANNEL = "com.pushtienergy.pushti_energy_app/bluetooth";
    /**
     * Maps a role string to its open BluetoothSocket; it is a concurrent map because the connect
     * and write tasks put and remove entries while the main thread may read them.
     */
    public final ConcurrentHashMap sockets = new ConcurrentHashMap();
    /**
     * Reply of a scanDevices call that is waiting on the permission prompt; null when no scan
     * waits.
     */
    public r5.q_2 pendingScanResult;
    public final int permissionRequestCode = 1001;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine, CHANNEL).setMethodCallHandler(new PluginCallbackHandler(0, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        r5.q_2 result = pendingScanResult;
        // Answers with another request code, or arriving when no scan waits, are ignored.
        if (requestCode != permissionRequestCode || result == null) {
            return;
        }
        // Cleared before replying, so a repeated answer cannot reply to the same call twice.
        pendingScanResult = null;
        // Needs at least one result and every result granted: an empty array, as when the prompt
        // is cancelled, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            startScan(result);
        } else {
            result.c("PERMISSION_DENIED", "Bluetooth permissions are needed to scan.", null);
        }
    }

    public void startScan(r5.q_2 result) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            result.c("BLUETOOTH_OFF", "Turn on Bluetooth before scanning.", null);
            return;
        }
        // Keyed by address in insertion order: a bonded device later found by discovery keeps its
        // first place and only has its entry replaced, so each device is listed once.
        Map<String, Map> found = new LinkedHashMap<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    add(found, intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                    return;
                }
                unregisterReceiver(this);
                result.b(new ArrayList<>(found.values()));
            }
        };
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            add(found, device);
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered before discovery starts, so no early ACTION_FOUND broadcast is missed.
        registerReceiver(receiver, filter);
        adapter.startDiscovery();
    }

    private static void add(Map<String, Map> found, BluetoothDevice device) {
        Map entry = new LinkedHashMap();
        // getName can return null, for example when the name is not known; the null is passed on
        // as is.
        entry.put("name", device.getName());
        entry.put("address", device.getAddress());
        found.put(device.getAddress(), entry);
    }
}
