package com.torvodor.app.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Utilities for Bluetooth operations.
 */
public class BluetoothUtils {

    /**
     * Returns true iff Bluetooth adapter is supported and enabled.
     * @param context Application context.
     * @return True iff Bluetooth adapter is supported and enabled.
     */
    public static boolean isBluetoothEnabled(Context context) {
        // getSystemService can return null where Bluetooth is unsupported, and getAdapter can also
        // be null. Either case counts as disabled.
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if(bluetoothManager == null){
            return false;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

}
