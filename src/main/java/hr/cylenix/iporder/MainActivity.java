package hr.cylenix.iporder;

import android.content.Intent;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

import org.json.JSONObject;

public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {

    registerPlugin(EchoPlugin.class);
    super.onCreate(savedInstanceState);

 
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    String nt = "";
    if(intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        Integer x = bundle.keySet().size();
        Integer nl = 0;
        nt = "{";
        for (String key : bundle.keySet()) {
          nl++;
          Object value = bundle.get(key);
          nt += JSONObject.quote(key) + ":" + (value instanceof Number || value instanceof Boolean ? value : JSONObject.quote(String.valueOf(value)));
          if (!nl.equals(x)) {
            nt += ",";
          }


        }
        nt += "}";
      }
    }
    
    this.bridge.triggerWindowJSEvent("test_receive_intent", nt);
  }
}
