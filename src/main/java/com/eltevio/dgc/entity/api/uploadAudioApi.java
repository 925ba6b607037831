/*
 * Empty subclass; carries just ResultApi's ret and msg values.
 */
package com.eltevio.dgc.entity.api;

public class uploadAudioApi extends ResultApi {
}
