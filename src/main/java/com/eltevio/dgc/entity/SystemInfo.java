package com.eltevio.dgc.entity;

/**
 * A system message; content may hold [post:..], [user:..] and [currency:..] tags.
 */
public class SystemInfo {
    String content;
    /**
     * In seconds.
     */
    long create_time_i;

    public String getContent() {
        return content;
    }

    public long getCreate_time_i() {
        return create_time_i;
    }
}
