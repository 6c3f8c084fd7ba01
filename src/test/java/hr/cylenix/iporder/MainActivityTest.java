/*
 * Runs MainActivity under Robolectric and drives its Echo plugin through the same JavaScript
 * interface the web page uses, then checks the replies the bridge evaluates back into the WebView.
 * Each test starts from launch, which registers a WebView package before building the activity and
 * keeps the bridge's WebView for later shadow checks. The call helper posts a message, waits for
 * the bridge's worker, drains the main looper and parses the last evaluated script. Tests then
 * check side effects such as started activities, paired Bluetooth devices or events fired on a new
 * intent.
 */
package hr.cylenix.iporder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.getcapacitor.MessageHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowWebView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept for the whole test so later steps can deliver new intents to the same activity.
     */
    private ActivityController<MainActivity> controller;
    private WebView webView;

    @Before
    public void launch() {
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "120.0";
        // Must happen before setup, since the activity builds its bridge and WebView during setup.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        webView = controller.get().getBridge().getWebView();
    }

    /** Posts a call to the Echo plugin as the web app does and gives the answer's data, null when it has none. */
    private JSONObject call(String method, String options) throws Exception {
        MessageHandler bridge = (MessageHandler) shadowOf(webView).getJavascriptInterface("androidBridge");
        // The callback id can stay fixed because each call waits for its own answer before another
        // is posted.
        bridge.postMessage("{\"callbackId\":\"1\",\"pluginId\":\"Echo\",\"methodName\":\"" + method + "\",\"options\":" + options + "}");
        CountDownLatch done = new CountDownLatch(1);
        // Plugin calls run on the bridge's worker; a countdown queued behind the message is
        // released only once the call has run, and a timeout is not checked, so the test reads
        // whatever script came last.
        controller.get().getBridge().execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        // The answer is evaluated on the main thread, so the looper must be idled before reading
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The reply is a function call whose argument is the answer object; cutting from the first
        // '(' to the last ')' keeps any parentheses inside the JSON.
        JSONObject answer = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals(true, answer.getBoolean("success"));
        return answer.optJSONObject("data");
    }

    @Test
    public void startRegistersEchoAndLoadsTheWebView() {
        assertNotNull(controller.get().getBridge().getPlugin("Echo"));
        assertEquals("https://localhost", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void echoAnswersTheValue() throws Exception {
        assertEquals("{\"value\":\"abc\"}", call("echo", "{\"value\":\"abc\"}").toString());
    }

    @Test
    public void testIntentLaunchesThePackageWithTheData() throws Exception {
        ResolveInfo pos = new ResolveInfo();
        pos.activityInfo = new android.content.pm.ActivityInfo();
        pos.activityInfo.packageName = "com.example.pos";
        pos.activityInfo.name = "com.example.pos.Main";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.pos");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, pos);

        // The answer echoes the options without "package", so only the amount comes back.
        assertEquals("{\"amount\":5}", call("test_intent", "{\"package\":\"com.example.pos\",\"amount\":5}").toString());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.pos", started.getComponent().getPackageName());
        assertEquals("{\"amount\":5}", started.getStringExtra("softpos_ecr"));
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, started.getIntExtra("activity_for_result", -1));
        // Masked to these two flags so other flags set on the intent do not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

        // With no launcher activity for this package, the call still succeeds and echoes the data,
        // but nothing starts.
        assertEquals("{\"amount\":5}", call("test_intent", "{\"package\":\"com.example.none\",\"amount\":5}").toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void printersListsPairedDevicesWhileBluetoothIsOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Set<BluetoothDevice> paired = new LinkedHashSet<>();
        for (String address : new String[] {"00:11:22:33:44:55", "66:77:88:99:AA:BB"}) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
            shadowOf(device).setName("Printer " + address);
            paired.add(device);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setBondedDevices(paired);
        adapter.enable();

        JSONObject printers = call("printers", "{}");
        assertEquals("2", printers.getString("count"));
        // Entries may come back in any order, so each id is removed from the set and the set must
        // end empty.
        for (int i = 0; i < 2; i++) {
            String id = printers.getJSONObject(String.valueOf(i)).getString("id");
            assertEquals("Printer " + id, printers.getJSONObject(String.valueOf(i)).getString("name"));
            // Removal works because devices with the same address compare equal.
            paired.remove(adapter.getRemoteDevice(id));
        }
        assertEquals(0, paired.size());

        adapter.disable();
        // With the adapter off the answer carries no data, so the helper gives null.
        assertNull(call("printers", "{}"));
    }

    @Test
    public void returningIntentFiresTheWindowEvent() {
        // The comma and quotes in the value check escaping: each quote arrives as \" inside the
        // JSON string.
        controller.newIntent(new Intent().putExtra("a", 1).putExtra("order-id", "Table 4, \"2\""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.Capacitor.triggerEvent(\"test_receive_intent\", \"window\", {\"a\":1,\"order-id\":\"Table 4, \\\"2\\\"\"})",
                shadowOf(webView).getLastEvaluatedJavascript());

        controller.newIntent(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // An intent with no extras leaves the event's data argument empty.
        assertEquals("window.Capacitor.triggerEvent(\"test_receive_intent\", \"window\", )",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
}
