// Stand-in for the QQ SDK's token holder: the access token and openid set on Tencent.
package com.tencent.connect.auth;

public class QQToken {
    public String accessToken;
    public String expiresIn;
    public String openId;
}
