/*
 * Declares no members; an answer carries just ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class PostsDetailsApi extends ResultApi {
}
