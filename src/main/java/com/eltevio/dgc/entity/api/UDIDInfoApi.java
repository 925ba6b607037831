/*
 * Empty ResultApi subclass with only ret and msg to read.
 */
package com.eltevio.dgc.entity.api;

public class UDIDInfoApi extends ResultApi {
}
