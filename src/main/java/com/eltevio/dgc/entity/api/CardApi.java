/*
 * Nothing beyond ResultApi: a ret flag and a msg text.
 */
package com.eltevio.dgc.entity.api;

public class CardApi extends ResultApi {
}
