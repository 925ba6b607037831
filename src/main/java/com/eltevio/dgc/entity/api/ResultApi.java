package com.eltevio.dgc.entity.api;

/**
 * The part every server answer shares: ret tells whether the call succeeded, msg says why not.
 */
public class ResultApi {
    protected boolean ret;
    protected String msg;

    public boolean isRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
