/*
 * Nothing added to ResultApi; readable values are ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class KindsSearchListApi extends ResultApi {
}
