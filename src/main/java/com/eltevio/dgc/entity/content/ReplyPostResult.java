/*
 * Declares nothing beyond the inherited ret and msg values.
 */
package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

public class ReplyPostResult extends ResultApi {
}
