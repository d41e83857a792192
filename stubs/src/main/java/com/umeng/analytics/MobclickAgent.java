// Stand-in for the UMeng analytics SDK: records each custom event in the log, sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("umeng", "onEvent " + eventId);
    }
}
