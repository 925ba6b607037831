/*
 * Holds one class_name string, readable through a getter, never set.
 */
package com.eltevio.dgc.entity.event;

public class ChannelClassInfo {
    String class_name;

    public String getClass_name() {
        return class_name;
    }
}
