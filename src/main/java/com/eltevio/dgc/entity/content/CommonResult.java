/*
 * Adds one field of any type T, next to ret and msg.
 */
package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

public class CommonResult<T> extends ResultApi {
    T data;

    public T getData() {
        return data;
    }
}
