package com.eltevio.dgc.entity;

/**
 * A conversation or a user row: who, the last message, its voice attachment and unread count.
 */
public class ChatMsgEntity {
    String uid;
    String name;
    String tx_id;
    String msg;
    long xid;
    long xlen;
    int msg_new;
    /**
     * In seconds.
     */
    long time;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getMsg() {
        return msg;
    }

    public long getXid() {
        return xid;
    }

    public long getXlen() {
        return xlen;
    }

    public int getMsg_new() {
        return msg_new;
    }

    public long getTime() {
        return time;
    }
}
