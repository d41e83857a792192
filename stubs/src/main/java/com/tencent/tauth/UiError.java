// Stand-in for the QQ SDK's error value handed to IUiListener.onError.
package com.tencent.tauth;

/**
 * Only errorMessage; the SDK's UiError also carries errorCode and errorDetail.
 */
public class UiError {
    public String errorMessage;
}
