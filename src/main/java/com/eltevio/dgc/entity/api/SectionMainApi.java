/*
 * Declares no members; carries ResultApi's ret flag and msg text.
 */
package com.eltevio.dgc.entity.api;

public class SectionMainApi extends ResultApi {
}
