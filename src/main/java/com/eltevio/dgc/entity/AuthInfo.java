package com.eltevio.dgc.entity;

/**
 * A post of an authentication section: a notice, or a user's entry with its review status.
 */
public class AuthInfo {
    String post_id;
    String uid;
    String user_name;
    String tx_id;
    String subject;
    String auth_status;
    /**
     * In milliseconds.
     */
    long create_time;

    public String getPost_id() {
        return post_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public long getCreate_time() {
        return create_time;
    }
}
