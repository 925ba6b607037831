/*
 * Declares no members of its own; only ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class HomeImgsApi extends ResultApi {
}
