/*
 * Builds the printer list for the plugin's printers method from the inherited getList. Each
 * device's name and address goes under its position, plus a count. It returns null instead of an
 * object when Bluetooth is absent or off, or when there is no list.
 */
package hr.cylenix.iporder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnections;
import com.getcapacitor.JSObject;

public class MyBluetoothPrintersConnections extends BluetoothConnections {
    public JSObject getPrinters() {

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // A null result covers both a device without Bluetooth and Bluetooth switched off, and
            // the caller cannot tell them apart.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                return null;
            }

            BluetoothConnection[] bluetoothDevicesList = super.getList();

            if (bluetoothDevicesList == null) {
                return null;
            }

            JSObject ret = new JSObject();

            int i = 0;
            for (BluetoothConnection bluetoothConnection : bluetoothDevicesList) {
                BluetoothDevice device = bluetoothConnection.getDevice();


                JSObject printer = new JSObject();
                printer.put("name", device.getName());
                printer.put("id", device.getAddress());
                // Entries are keyed by position in list order, so two devices give keys "0" and
                // "1" and a count of "2".
                ret.put(String.valueOf(i), printer);
                i++;
            
            }
            // The count is stored as a string, not a number.
            ret.put("count", String.valueOf(i));

            return ret;

    }
}
