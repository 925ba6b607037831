/*
 * An empty class with no fields, no methods and no supertype.
 */
package com.eltevio.dgc.entity;

public class ReplyList {
}
