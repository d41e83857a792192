// Stand-in for the WeChat OpenSDK's answer base class (handed to IWXAPIEventHandler.onResp).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    /**
     * Holds only two codes; the SDK also defines others, such as ERR_USER_CANCEL (-2).
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
    }
}
