/*
 * Adds no fields; carries just the inherited ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class UploadChannelResultApi extends ResultApi {
}
