/*
 * Empty subclass of ResultApi; only ret and msg are readable.
 */
package com.eltevio.dgc.entity.api;

public class ActsApi extends ResultApi {
}
