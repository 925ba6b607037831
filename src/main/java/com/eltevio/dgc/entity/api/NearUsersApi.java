/*
 * No own fields or methods; only ret and msg remain.
 */
package com.eltevio.dgc.entity.api;

public class NearUsersApi extends ResultApi {
}
