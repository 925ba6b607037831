/*
 * Declares no members; ret and msg come from ResultApi.
 */
package com.eltevio.dgc.entity.api;

public class NativePinDaoListApi extends ResultApi {
}
