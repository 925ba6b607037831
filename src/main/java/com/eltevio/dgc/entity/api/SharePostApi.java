/*
 * Declares nothing; an instance carries only ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class SharePostApi extends ResultApi {
}
