/*
 * Adds nothing to ResultApi; answers hold only ret and msg.
 */
package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

public class SearchFriendApi extends ResultApi {
}
