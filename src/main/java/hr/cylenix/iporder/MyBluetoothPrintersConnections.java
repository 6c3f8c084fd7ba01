package hr.cylenix.iporder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnections;
import com.getcapacitor.JSObject;

public class MyBluetoothPrintersConnections extends BluetoothConnections {
    public JSObject getPrinters() {

            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                return null;
            }

            BluetoothConnection[] bluetoothDevicesList = super.getList();

            if (bluetoothDevicesList == null) {
                return null;
            }

            BluetoothConnection[] bluetoothPrinters = new BluetoothConnection[bluetoothDevicesList.length];
            JSObject ret = new JSObject();

            int i = 0;
            for (BluetoothConnection bluetoothConnection : bluetoothDevicesList) {
                BluetoothDevice d = bluetoothConnection.getDevice();


                JSObject printer = new JSObject();
                String n = d.getName(); 
                String id = d.getAddress();
                printer.put("name", n); 
                printer.put("id",id);
                ret.put(String.valueOf(i), printer);
                i++;
            
            }
            ret.put("count", String.valueOf(i));

            return ret;

    }
}
