/*
 * An empty class: no fields, no methods, no supertype.
 */
package com.eltevio.dgc.entity.event;

public class DynamicInfoEvent {
}
