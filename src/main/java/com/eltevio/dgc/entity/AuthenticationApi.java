/*
 * A Gson-filled answer listing channels. The list stays null when the answer has no list.
 */
package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

import java.util.List;

/**
 * A page of authentication channels.
 */
public class AuthenticationApi extends ResultApi {
    List<AuthenticationEntity> list;

    public List<AuthenticationEntity> getList() {
        return list;
    }
}
