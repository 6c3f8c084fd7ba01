// Stand-in for the ESC/POS printer library's class of this name, which no reachable registry serves:
// only what MyBluetoothPrintersConnections calls.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;

public class BluetoothConnection {
    private final BluetoothDevice device;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
