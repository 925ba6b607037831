/*
 * Empty subclass; only ResultApi's ret and msg are held.
 */
package com.eltevio.dgc.entity.api;

public class PostsCollectionApi extends ResultApi {
}
