// Stand-in for the TopOn (AnyThink) ads SDK entry point: init and debug switches only log.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ATSDK {
    static final String TAG = "anythink";

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId:" + appId);
    }

    public static void setChannel(String channel) {
        Log.i(TAG, "channel:" + channel);
    }

    /**
     * Returns a fixed text, unlike the SDK, which returns its own version name.
     */
    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration checking");
    }

    /**
     * The body is empty, so nothing is switched on or even logged, unlike the SDK, where this
     * turns on its network debug logging.
     */
    public static void setNetworkLogDebug(boolean debug) {
    }

    /**
     * Posts a fixed JSON to the callback on the main looper, unlike the SDK, which reports the
     * info of this device.
     */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.deviceInfo("{\"sdk\":\"stand-in\"}"));
    }
}
