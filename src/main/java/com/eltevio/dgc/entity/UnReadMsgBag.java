/*
 * No members of its own; carries ResultApi's ret and msg.
 */
package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

public class UnReadMsgBag extends ResultApi {
}
