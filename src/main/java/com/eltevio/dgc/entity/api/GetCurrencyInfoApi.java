/*
 * Empty ResultApi subclass; ret and msg are its whole content.
 */
package com.eltevio.dgc.entity.api;

public class GetCurrencyInfoApi extends ResultApi {
}
