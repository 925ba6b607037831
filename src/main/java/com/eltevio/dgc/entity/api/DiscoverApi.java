/*
 * Empty subclass; its answers expose only ResultApi's ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class DiscoverApi extends ResultApi {
}
