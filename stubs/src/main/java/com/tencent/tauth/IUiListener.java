// Stand-in for the QQ SDK's result listener: login and user-info answers arrive here.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
