/*
 * Callback receiving either a response body string or the request's failure exception.
 */
package com.example.anyangcppcc.okhttp;

public interface OnNetListener {

    void OnSuccess(String data);
    void OnFailed(Exception e);
}
