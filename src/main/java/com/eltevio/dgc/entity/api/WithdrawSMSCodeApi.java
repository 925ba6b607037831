/*
 * Nothing beyond ResultApi; only ret and msg are exposed.
 */
package com.eltevio.dgc.entity.api;

public class WithdrawSMSCodeApi extends ResultApi {
}
