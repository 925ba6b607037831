package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

import java.util.List;

/**
 * A page of a section's notices or authentication entries.
 */
public class AuthInfoApi extends ResultApi {
    List<AuthInfo> list;

    /**
     * A refused answer with no posts, standing for a request that failed.
     */
    public static AuthInfoApi failed(String msg) {
        AuthInfoApi api = new AuthInfoApi();
        api.msg = msg;
        return api;
    }

    public List<AuthInfo> getList() {
        return list;
    }
}
