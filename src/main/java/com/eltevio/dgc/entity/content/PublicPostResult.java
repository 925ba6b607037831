/*
 * Empty subclass exposing only ResultApi's ret flag and msg.
 */
package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

public class PublicPostResult extends ResultApi {
}
