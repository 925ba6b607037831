/*
 * Adds nothing to ResultApi; carries only ret and msg values.
 */
package com.eltevio.dgc.entity.api;

public class CloudPinDaoApi extends ResultApi {
}
