/*
 * Drives the NativeToast plugin through Cordova's plugin dispatch inside a Robolectric activity,
 * then reads back the toast it posted. It builds a webview from the plugin entries and preferences
 * parsed out of plugin.xml. It sends two "show" calls and checks the text and duration of each
 * toast.
 */
package com.example.nativetoast;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Xml;
import android.widget.Toast;

import java.io.FileReader;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginManager;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class NativeToastTest {
    @Test
    public void showsToastThroughCordova() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigXmlParser config = new ConfigXmlParser();
        XmlPullParser xml = Xml.newPullParser();
        // FileReader resolves plugin.xml against the process working directory, so the test needs
        // to run from the project root.
        xml.setInput(new FileReader("plugin.xml"));
        config.parse(xml);
        CordovaWebViewImpl webView = new CordovaWebViewImpl(CordovaWebViewImpl.createEngine(activity, config.getPreferences()));
        webView.init(new CordovaInterfaceImpl(activity), config.getPluginEntries(), config.getPreferences());
        PluginManager plugins = webView.getPluginManager();

        plugins.exec("NativeToast", "show", "1", "[\"Hello\",\"long\"]");
        // Runs tasks queued on the main looper, so a toast posted there exists before the
        // assertions read it.
        ShadowLooper.idleMainLooper();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // Expects "Long" to give a short toast, so only the exact lowercase "long" selects
        // LENGTH_LONG.
        plugins.exec("NativeToast", "show", "2", "[\"Bye\",\"Long\"]");
        ShadowLooper.idleMainLooper();
        assertEquals("Bye", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        // Calls execute directly, without exec, and expects false for an action the plugin does
        // not handle.
        assertFalse(plugins.getPlugin("NativeToast").execute("hide", new JSONArray(), null));
    }
}
