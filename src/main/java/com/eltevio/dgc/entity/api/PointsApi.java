/*
 * No members of its own; carries only ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class PointsApi extends ResultApi {
}
