// Plain stand-in for the QQ SDK's UiError: the error a QQ sign-in step reports.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
}
