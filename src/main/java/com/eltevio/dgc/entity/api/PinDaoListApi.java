/*
 * Declares nothing beyond ResultApi's ret flag and msg string.
 */
package com.eltevio.dgc.entity.api;

public class PinDaoListApi extends ResultApi {
}
