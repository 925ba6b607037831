/*
 * No fields or methods of its own; only ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class isFriendApi extends ResultApi {
}
