/*
 * Declares nothing; exposes just the inherited ret and msg values.
 */
package com.eltevio.dgc.entity.api;

public class AddFriendApi extends ResultApi {
}
