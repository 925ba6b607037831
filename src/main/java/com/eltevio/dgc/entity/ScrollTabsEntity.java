/*
 * Holds one title string, set at construction and with no setter.
 */
package com.eltevio.dgc.entity;

public class ScrollTabsEntity {
    String title;

    public ScrollTabsEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
