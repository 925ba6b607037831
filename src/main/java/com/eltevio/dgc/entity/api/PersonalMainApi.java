/*
 * Empty ResultApi subclass; its content is the ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class PersonalMainApi extends ResultApi {
}
