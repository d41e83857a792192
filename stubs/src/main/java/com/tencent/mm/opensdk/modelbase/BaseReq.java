// Stand-in for the WeChat OpenSDK's request base class (sent through IWXAPI.sendReq).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
