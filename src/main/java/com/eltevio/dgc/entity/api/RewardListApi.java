/*
 * No fields of its own; only inherited ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class RewardListApi extends ResultApi {
}
