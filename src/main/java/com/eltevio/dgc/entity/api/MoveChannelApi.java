/*
 * Adds nothing; an instance exposes only ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class MoveChannelApi extends ResultApi {
}
