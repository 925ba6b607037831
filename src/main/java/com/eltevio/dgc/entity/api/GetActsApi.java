/*
 * No members here; only ret and msg from ResultApi.
 */
package com.eltevio.dgc.entity.api;

public class GetActsApi extends ResultApi {
}
