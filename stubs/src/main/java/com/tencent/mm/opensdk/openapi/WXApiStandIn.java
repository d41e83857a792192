// Stand-in for WeChat itself behind the OpenSDK handle: no WeChat app can run here, so on each
// request it answers at once the way WeChat does, by starting the app's wxapi entry activity with
// the answer (auth: a code; share: sent; pay: unpaid unless a test calls setPaid(true)).
// handleIntent reads that answer back and hands it to the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXApiStandIn implements IWXAPI {
    private static final String TAG = "wechat";
    private static final String TYPE = "wx_type";
    private static final String ERR_CODE = "wx_err_code";
    private static final String CODE = "wx_code";
    private static boolean paid = false;

    private final Context context;
    private final String appId;

    WXApiStandIn(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    /** Only a test sets a payment as paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    public boolean registerApp(String appId) {
        Log.i(TAG, "register " + appId);
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Intent answer = new Intent();
        String entry = ".wxapi.WXEntryActivity";
        if (req instanceof SendAuth.Req) {
            // The request's state is not echoed back in the answer, unlike WeChat's sign-in
            // answer.
            answer.putExtra(TYPE, "auth").putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK)
                    .putExtra(CODE, "wx-code-" + Long.toHexString(System.nanoTime()));
        } else if (req instanceof PayReq) {
            entry = ".wxapi.WXPayEntryActivity";
            answer.putExtra(TYPE, "pay").putExtra(ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM);
        } else if (req instanceof SendMessageToWX.Req) {
            answer.putExtra(TYPE, "share").putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
        } else {
            return false;
        }
        Log.i(TAG, "request " + answer.getStringExtra(TYPE) + " appId:" + appId);
        String pkg = context.getPackageName();
        answer.setClassName(pkg, pkg + entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        String type = intent == null ? null : intent.getStringExtra(TYPE);
        if (type == null) {
            return false;
        }
        BaseResp resp;
        switch (type) {
            case "auth":
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(CODE);
                resp = auth;
                break;
            case "pay":
                resp = new PayResp();
                break;
            default:
                resp = new SendMessageToWX.Resp();
                break;
        }
        resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        handler.onResp(resp);
        return true;
    }
}
