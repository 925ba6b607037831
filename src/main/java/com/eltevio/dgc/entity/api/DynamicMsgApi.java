/*
 * Declares nothing beyond the inherited ret flag and msg text.
 */
package com.eltevio.dgc.entity.api;

public class DynamicMsgApi extends ResultApi {
}
