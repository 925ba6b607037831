/*
 * No own fields; an instance holds just ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class CommUpImgApi extends ResultApi {
}
