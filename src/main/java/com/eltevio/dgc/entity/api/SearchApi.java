/*
 * Empty ResultApi subclass exposing only ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class SearchApi extends ResultApi {
}
