// Plain stand-in for the QQ SDK's IUiListener: the callback of a QQ sign-in step.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
