/*
 * Nothing beyond ResultApi; holds only the ret and msg values.
 */
package com.eltevio.dgc.entity.api;

public class PostsSearchListApi extends ResultApi {
}
