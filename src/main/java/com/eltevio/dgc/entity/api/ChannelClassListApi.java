/*
 * Empty ResultApi subclass with no fields or methods of its own.
 */
package com.eltevio.dgc.entity.api;

public class ChannelClassListApi extends ResultApi {
}
