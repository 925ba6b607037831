/*
 * Adds no fields; ResultApi's ret and msg are its content.
 */
package com.eltevio.dgc.entity.api;

public class AppInfoData extends ResultApi {
}
