/*
 * Shows a native Android toast for the "show" action: execute reads the message and duration,
 * showToast posts the toast onto the activity's UI thread, and success is reported to the
 * JavaScript caller.
 */
package com.example.nativetoast;

import android.widget.Toast;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class NativeToast extends CordovaPlugin {
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        if (action.equals("show")) {
            // Both arguments are required; getString throws JSONException if either index is
            // missing.
            final String message = args.getString(0);
            final String duration = args.getString(1);
            this.showToast(message, duration);
            // Success is sent without waiting for the posted toast to appear.
            callbackContext.success();
            return true;
        }
        // Returning false tells Cordova the action is not handled.
        return false;
    }

    private void showToast(final String message, final String duration) {
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int timeToShow;
                // Any value other than exactly "long", including "LONG", falls back to the short
                // duration.
                if (duration.equals("long")) {
                    timeToShow = Toast.LENGTH_LONG;
                } else {
                    timeToShow = Toast.LENGTH_SHORT;
                }
                Toast.makeText(cordova.getActivity().getApplicationContext(), message, timeToShow).show();
            }
        });
    }
}
