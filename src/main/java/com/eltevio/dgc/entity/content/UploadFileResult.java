/*
 * Adds no members; carries just ret and msg from ResultApi.
 */
package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

public class UploadFileResult extends ResultApi {
}
