/*
 * Holds a login response: a numeric code, a message, an access token and a token type, with
 * getters only and no setters.
 */
package com.example.anyangcppcc.bean;

public class LoginBean {

    private int code;
    private String msg;
    private String access_token;
    private String token_type;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
