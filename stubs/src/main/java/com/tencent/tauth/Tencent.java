// Stand-in for the QQ SDK's sign-in entry (com.tencent.tauth.Tencent): login answers the listener
// on the main thread with a token and openid, as QQ does after the user agrees.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final String TAG = "tencent";
    private final String appId;
    private final QQToken token = new QQToken();

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Log.i(TAG, "login appId:" + appId + " scope:" + scope);
        JSONObject response = new JSONObject();
        try {
            response.put("access_token", "qq-token-" + Long.toHexString(System.nanoTime()));
            response.put("expires_in", "7776000");
            response.put("openid", "qq-openid-" + appId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Answered with no QQ screen and no user choice, so onCancel and onError are never called
        // here, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
        token.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public String getOpenId() {
        return token.openId;
    }

    public QQToken getQQToken() {
        return token;
    }

    // Results are answered straight to the login listener, so no activity result carries one.
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
