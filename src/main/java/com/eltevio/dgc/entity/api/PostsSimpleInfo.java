package com.eltevio.dgc.entity.api;

import java.util.List;
import java.util.Map;

/**
 * A post summary. img_wh holds each image's size under "w" and "h" plus the image id.
 */
public class PostsSimpleInfo {
    String subject;
    String praise_num;
    String reply_num;
    List<String> img_list;
    Map<String, String> img_wh;

    public String getSubject() {
        return subject;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public Map<String, String> getImg_wh() {
        return img_wh;
    }
}
