/*
 * Adds no fields; readable values are the inherited ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class PointsDetailsApi extends ResultApi {
}
