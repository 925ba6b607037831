/*
 * No members added; ret and msg from ResultApi only.
 */
package com.eltevio.dgc.entity.api;

public class TipsApi extends ResultApi {
}
