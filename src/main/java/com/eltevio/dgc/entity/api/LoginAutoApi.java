/*
 * Empty subclass carrying only ResultApi's ret flag and msg text.
 */
package com.eltevio.dgc.entity.api;

public class LoginAutoApi extends ResultApi {
}
