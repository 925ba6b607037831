/*
 * Gson fills these fields by their JSON names, so renaming a field breaks parsing. The getters
 * only read them.
 */
package com.eltevio.dgc.entity;

/**
 * One authentication channel (a kind with k_status 128).
 */
public class AuthenticationEntity {
    String kind_id;
    String bbs_kind;
    String desc;
    String img_id;

    public String getKind_id() {
        return kind_id;
    }

    public String getBbs_kind() {
        return bbs_kind;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg_id() {
        return img_id;
    }
}
