/*
 * Adds no fields or methods; carries ResultApi's ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class GetAppSettingsApi extends ResultApi {
}
