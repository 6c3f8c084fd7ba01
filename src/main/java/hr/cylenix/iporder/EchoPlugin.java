/*
 * Exposes three methods to the web layer through the Capacitor bridge under the plugin name
 * "Echo". One returns the call's "value" unchanged, one returns the Bluetooth printer list built
 * by MyBluetoothPrintersConnections, and one launches another installed app by package name. The
 * launch method forwards every other field of the call's data to that app as one JSON string
 * extra.
 */
package hr.cylenix.iporder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "Echo")
    public class EchoPlugin extends Plugin {

        @PluginMethod
        public void echo(PluginCall call) {
            String value = call.getString("value");

            JSObject ret = new JSObject();
            ret.put("value", value);
            call.resolve(ret);
        }

        @PluginMethod
        public void printers(PluginCall call) {
            MyBluetoothPrintersConnections connections = new MyBluetoothPrintersConnections();
            // Resolves with null when there is no Bluetooth adapter, Bluetooth is off, or no
            // device list exists, since getPrinters returns null in those cases.
            call.resolve( connections.getPrinters() );
        }

         @PluginMethod
        public void test_intent(PluginCall call) {
            JSObject ret = call.getData();

            String package_name = ret.getString("package");
            // Removing the key before serializing keeps the package name out of both the forwarded
            // JSON and the resolved result.
            ret.remove("package");
            String intent_data = ret.toString();

            Context context = this.getContext();
            PackageManager pm = this.getActivity().getPackageManager();


            if(package_name != null) {

                Intent launchIntent =  pm.getLaunchIntentForPackage(package_name);
                // null when no launchable package by that name is installed
                if(launchIntent != null) {

                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtra("activity_for_result", 0);
                    // The launched app receives the call's remaining fields as JSON text, e.g.
                    // {"package":"x","amount":5} sends {"amount":5}.
                    launchIntent.putExtra("softpos_ecr", intent_data);
                    context.startActivity(launchIntent);
                }
            }


            // Resolves even when no package was given or it had no launch intent, so the caller
            // cannot tell whether anything was started.
            call.resolve(ret);
        }
    }
