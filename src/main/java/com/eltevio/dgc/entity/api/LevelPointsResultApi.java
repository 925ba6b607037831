/*
 * No fields declared; holds just the inherited ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class LevelPointsResultApi extends ResultApi {
}
