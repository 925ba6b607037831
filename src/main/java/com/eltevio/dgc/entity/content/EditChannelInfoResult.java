/*
 * No own fields; carries just the inherited ret and msg.
 */
package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

public class EditChannelInfoResult extends ResultApi {
}
