/*
 * Declares no members; readable content is ResultApi's ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class ChatRecord extends ResultApi {
}
