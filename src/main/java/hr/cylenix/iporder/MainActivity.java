/*
 * Hosts the Capacitor bridge with the Echo plugin registered. It turns the extras of each new
 * intent delivered to the activity into JSON text and dispatches that text as the window event
 * "test_receive_intent".
 */
package hr.cylenix.iporder;

import android.content.Intent;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

import org.json.JSONObject;

public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Registration comes before super.onCreate so the bridge created there includes the plugin.
    registerPlugin(EchoPlugin.class);
    super.onCreate(savedInstanceState);

 
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    String extrasJson = "";
    if(intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        Integer keyCount = bundle.keySet().size();
        Integer keysWritten = 0;
        extrasJson = "{";
        for (String key : bundle.keySet()) {
          keysWritten++;
          Object value = bundle.get(key);
          // Numbers and booleans go in bare, and every other value, including null, becomes a
          // quoted string, e.g. {"amount":12,"status":"OK"}.
          extrasJson += JSONObject.quote(key) + ":" + (value instanceof Number || value instanceof Boolean ? value : JSONObject.quote(String.valueOf(value)));
          // A comma follows every key except the last one.
          if (!keysWritten.equals(keyCount)) {
            extrasJson += ",";
          }


        }
        extrasJson += "}";
      }
    }
    
    // With no intent or no extras, the event carries an empty string rather than "{}".
    this.bridge.triggerWindowJSEvent("test_receive_intent", extrasJson);
  }
}
