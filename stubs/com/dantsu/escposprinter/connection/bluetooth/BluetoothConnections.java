// Stand-in for the ESC/POS printer library's class of this name, which no reachable registry serves:
// only what MyBluetoothPrintersConnections calls.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

public class BluetoothConnections {
    /** One connection for each device bonded to the default Bluetooth adapter, or null when none can be listed. */
    public BluetoothConnection[] getList() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = adapter == null ? null : adapter.getBondedDevices();
        if (bonded == null) {
            return null;
        }
        BluetoothConnection[] list = new BluetoothConnection[bonded.size()];
        int i = 0;
        for (BluetoothDevice device : bonded) {
            list[i++] = new BluetoothConnection(device);
        }
        return list;
    }
}
