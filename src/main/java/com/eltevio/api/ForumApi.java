/*
 * Declares forum, channel, upload and post endpoints as a Retrofit interface whose methods return
 * RxJava 1 Observables, so a request is only sent once its Observable is subscribed. Every method
 * posts to the same qsjz path, where the fixed action value in the query string picks the
 * operation while the arguments travel in the body. All methods but uploadFiles send
 * form-url-encoded fields; uploadFiles sends a multipart body. Retrofit writes ints, longs and
 * booleans as decimal or true/false text and leaves out any @Field whose argument is null.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.entity.api.MoveChannelApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SharePostApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.entity.content.DownloadFileInfoResult;
import com.eltevio.dgc.entity.content.EditChannelInfoResult;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.entity.content.PayHistory;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.entity.content.ReplyCommentResult;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.content.TemplateContentResult;
import com.eltevio.dgc.entity.content.UploadFileResult;
import com.eltevio.dgc.entity.content.UserActResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;

import rx.Observable;

public interface ForumApi {


    /**
     * k_status goes as decimal text; a null app_kind or kind_id is left out of the body.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/get_kind_by_kstatus")
    Observable<MoveChannelApi> getKindByStatus(@Field("k_status") int k_status, @Field("app_kind") String app_kind, @Field("kind_id")String kind_id);

    /**
     * The file part brings its own name from MultipartBody.Part, so its annotation gives none; the
     * four text parts are named by their annotations and keep the media type each RequestBody was
     * built with.
     */
    @Multipart
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=upload/files")
    Observable<UploadFileResult> uploadFiles(@Part MultipartBody.Part file, @Part("app_kind")RequestBody app_kind, @Part("uid") RequestBody uid, @Part("file_name") RequestBody file_name, @Part("file_md5") RequestBody file_md5);

    /**
     * Everything travels in one data field, so the caller encodes any structure inside it.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=upload/get_signa")
    Observable<DownloadFileInfoResult> getUploadSignature(@Field("data") String data);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/get_create_kind_limit")
    Observable<NetRequestResult> getCreateKindLimit(@Field("app_kind") String appKind, @Field("k_status") int k_status);

    /**
     * begin and len page the replies; the list comes back wrapped in CommonResult.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/post_replys")
    Observable<CommonResult<List<ReplyList>>> getPostReplies(@Field("post_id") String post_id, @Field("begin") int begin, @Field("len") int len);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/del_post")
    Observable<NetRequestResult> deletePost(@Field("post_id") String postId, @Field("uid") String uid);

    /**
     * Same post_id and uid pair as deletePost, plus an int act_kind.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/get_user_acts")
    Observable<UserActResult> getUserActs(@Field("post_id") String postId, @Field("uid") String uid,@Field("act_kind") int act_kind);

    /**
     * Shares post_id, uid, op and act_kind with addBbsAct, without owner_uid or reason.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_del")
    Observable<NetRequestResult> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("op") int op, @Field("act_kind") int act_kind);

    /**
     * Six String arguments sit in a row at the end, so the compiler cannot catch two of them
     * swapped; callers must keep this exact order.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_recommend_and_set")
    Observable<NetRequestResult> setTopPostRecommend(@Field("post_id") String post_id, @Field("uid") String uid, @Field("type") int type, @Field("top_flag")int top_flag, @Field("sort_num") int sort_num, @Field("subject") String subject, @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("tips") String tips, @Field("url") String url, @Field("img_id") String img_id);

    /**
     * Unlike setTopPostRecommend, op is a String and top_flag comes after sort_num, so argument
     * order differs between the two.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_sort")
    Observable<NetRequestResult> sortTopPost(@Field("post_id") String post_id, @Field("uid") String uid, @Field("type") int type, @Field("op") String op, @Field("sort_num") int sort_num, @Field("top_flag") int top_flag);

    /**
     * Takes the same first four fields as addBbsPraise, without its address and GPS fields.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_praise_del")
    Observable<NetRequestResult> deleteBbsPraise(@Field("support_id") String support_id, @Field("be_praised_uid") String be_praised_uid, @Field("praise_uid") String praise_uid, @Field("praise_kind") int praise_kind);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_add")
    Observable<NetRequestResult> addBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("owner_uid") String owner_uid, @Field("op") int op, @Field("reason") String reason, @Field("act_kind") int act_kind);

    /**
     * Coordinates and address are passed as Strings, so their formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_praise_add")
    Observable<NetRequestResult> addBbsPraise(@Field("support_id") String support_id, @Field("be_praised_uid") String be_praised_uid, @Field("praise_uid") String praise_uid, @Field("praise_kind") int praise_kind, @Field("addr") String addr, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kind_post_set_temp")
    Observable<NetRequestResult> setBbsKindPostTemp(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("kind_id") String kind_id, @Field("post_id") String post_id);

    /**
     * Differs from sharePostWap in action and fields: this one also sends uid, kind_id, post_uid
     * and flag, and returns a LevelPointsResultApi.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/share_post")
    Observable<LevelPointsResultApi> sharePost(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id, @Field("post_id") String post_id, @Field("post_uid") String post_uid,@Field("flag") int flag);

    /**
     * k_status and kind_auth are the only ints among thirteen arguments, so a misordered String
     * argument slips past the compiler.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/new_create_huashuo_pd")
    Observable<CreateChannelResult> createHuashuoChannel(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("name") String name, @Field("desc") String desc, @Field("img_id") String img_id, @Field("k_status") int k_status, @Field("rates") String rates, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("loc_addr") String loc_addr, @Field("label_name") String label_name, @Field("label_color") String label_color, @Field("kind_auth") int kind_auth);

    /**
     * xlen is a long sent as decimal text, next to the String fields xid and xkind.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ReplyPostResult> newReply(@Field("post_id") String post_id, @Field("content") String content, @Field("uid") String uid, @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long xlen, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * Keyed by reply_id rather than post_id, with the same content, uid and location fields as
     * newReply but no xid, xkind or xlen.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/post_sub_reply")
    Observable<ReplyCommentResult> postSubReply(@Field("reply_id") String reply_id, @Field("content") String content, @Field("uid") String uid, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * Sends user_id and uid as two separate fields; xlen is a long and post_num an int, and the
     * rest are Strings.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/edit_post_plus")
    Observable<PublicPostResult> editPost(@Field("user_id") String user_id, @Field("uid") String uid, @Field("subject") String subject, @Field("content") String content, @Field("post_id") String post_id, @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long xlen, @Field("simple") String simple, @Field("pay_value") String pay_value, @Field("preImgs") String preImgs, @Field("post_num") int post_num);

    /**
     * Sixteen arguments in declared order, every one a String except xlen and post_num; both
     * img_id and img_ids are sent.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_post_plus")
    Observable<PublicPostResult> newPost(@Field("uid") String uid, @Field("subject") String subject, @Field("content") String content, @Field("kind_id") String kind_id,
                                                        @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr, @Field("img_id") String img_id,
                                                        @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long xlen, @Field("nm_post") String nm_post, @Field("simple") String simple, @Field("pay_value") String pay_value, @Field("img_ids") String img_ids, @Field("post_num") int post_num);

    /**
     * gps_edit goes as true or false; the address field is named addr here, whereas
     * createHuashuoChannel uses loc_addr.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/edit_huashuo_pd")
    Observable<NetRequestResult> editHuashuoChannel(@Field("id") String id, @Field("uid") String uid, @Field("name") String name, @Field("desc") String desc, @Field("img_id") String img_id, @Field("gps_edit") boolean gps_edit, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr, @Field("k_status") int k_status, @Field("rates") String rates, @Field("label_name") String label_name, @Field("label_color") String label_color, @Field("kind_auth") int kind_auth);

    /**
     * need_pm and need_flag go as true or false, while need_imgs, need_whs, need_file and
     * post_view are Strings; begin and len page the data returned.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/post_info2")
    Observable<PostsDetailsApi> getPostInfo(@Field("post_id") String post_id, @Field("uid") String uid, @Field("need_pm") boolean need_pm, @Field("begin") int begin, @Field("len") int len, @Field("need_flag") boolean need_flag, @Field("need_imgs") String need_imgs, @Field("need_whs") String need_whs,@Field("need_file") String need_file,@Field("post_view") String post_view);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kind_post_temp")
    Observable<TemplateContentResult> getBbsKindPostTemplate(@Field("kind_id") String kind_id);

    /**
     * Same fields and result type as getPostReplies, under a different action.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/post_last_replys")
    Observable<CommonResult<List<ReplyList>>> getPostLastReplies(@Field("post_id") String postId, @Field("begin") int begin, @Field("len") int len);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/del_reply")
    Observable<NetRequestResult> deleteReply(@Field("reply_id") String reply_id, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_cancel")
    Observable<NetRequestResult> cancelHot(@Field("hot_id") String hot_id, @Field("uid") String uid, @Field("hot_kind") int hot_kind);

    /**
     * Sends the old and new kind ids together and returns a ResultApi rather than a
     * NetRequestResult.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/post_move")
    Observable<ResultApi> movePost(@Field("post_id") String post_id, @Field("old_kind_id") String old_kind_id, @Field("app_kind") String app_kind, @Field("new_kind_id") String new_kind_id);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/get_audio")
    @Streaming
    Observable<ResponseBody> getAudio(@Field("id") String id);

    /**
     * The page size goes under the field name plen, not len as in the reply lists.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/post_pay_list")
    Observable<PayHistory> getPostPayList(@Field("post_id") String post_id, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=post_wap/share_post")
    Observable<SharePostApi> sharePostWap(@Field("app_kind") String app_kind, @Field("post_id") String post_id);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_cancel")
    Observable<NetRequestResult> cancelTopPost(@Field("post_id") String post_id, @Field("uid") String uid, @Field("type") int type);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/get_bbs_info")
    Observable<EditChannelInfoResult> getBbsInfo(@Field("id") String id);

    /**
     * Same three fields as clearPostFlag; only the action in the path differs.
     */
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_post_set_flag")
    Observable<ResultApi> setPostFlag(@Field("uid") String uid, @Field("post_id") String postId, @Field("flag") int flag);

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_post_clear_flag")
    Observable<ResultApi> clearPostFlag(@Field("uid") String uid, @Field("post_id") String postId, @Field("flag") int flag);

}
