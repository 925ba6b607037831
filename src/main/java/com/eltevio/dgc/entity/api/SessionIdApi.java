/*
 * Empty subclass; its content is the inherited ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class SessionIdApi extends ResultApi {
}
