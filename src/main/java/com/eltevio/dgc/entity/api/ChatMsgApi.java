/*
 * Only the inherited ret and msg; no members declared here.
 */
package com.eltevio.dgc.entity.api;

public class ChatMsgApi extends ResultApi {
}
