package com.welnora.app.bean;

/**
 * Reply with status and result only (Gson).
 */
public class BaseBean {
    private int status;
    private String result;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
