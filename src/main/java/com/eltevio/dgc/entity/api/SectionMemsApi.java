/*
 * Adds nothing to ResultApi; only ret and msg are readable.
 */
package com.eltevio.dgc.entity.api;

public class SectionMemsApi extends ResultApi {
}
