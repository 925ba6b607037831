/*
 * Declares no members; holds ResultApi's ret flag and msg.
 */
package com.eltevio.dgc.entity.api;

public class WalletTipsApi extends ResultApi {
}
