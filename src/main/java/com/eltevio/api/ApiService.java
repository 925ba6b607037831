/*
 * Declares the client's HTTP calls to a backend for accounts, friends, private chat, posts,
 * channels and uploads, as a Retrofit interface that Retrofit turns into a working client at
 * runtime. Each method sends a POST. The query string in the path picks the server action, and the
 * arguments travel as form fields, except in the two upload methods, which send one multipart
 * part. Each result comes back as an RxJava Observable, parsed into the named entity type by the
 * converter set on the Retrofit instance. The methods keep no shared state, so the interface
 * itself imposes no call order.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.isFriendApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    // 获取用户信息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field("phone_uid") String phone_uid, @Field("all_info") String all_info);

    // 更新应用计数
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String app_kind, @Field("str") String str);

    // 发送短信验证码
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode(@Field("key") String key);

    //获取应用程序配置信息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field("app_kind") String app_kind, @Field("is_app") String is_app);

    //获取推荐频道
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getTjHuashuoPinDao(@Field("s_ibg_kind") String s_ibg_kind);

    //获取首页图片文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=app/app_main_img_post")
    Observable<HomeImgsApi> getAppMainImgs(@Field("s_ibg_kind") String s_ibg_kind);

    // 登录
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/login_app_comm2")
    Observable<LoginAutoApi> loginApp(@Field("key") String key);

    // 注册
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/regist_auto_new")
    Observable<LoginAutoApi> registAuto(@Field("key") String key);

    // 账号密码登录
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user, @Field("pwd") String pwd,
                                   @Field("app_kind") String app_kind, @Field("imei") String imei, @Field("mac") String mac);


    // 获取应用信息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    // 判断否是手机号是否已注册
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/is_registed")
    Observable<ResultApi> isRegistered(@Field("phone") String phone, @Field("app_kind") String app_kind);

    // 重置用户密码
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/reback_user_pwd")
    Observable<ResultApi> rebackUserPwd(@Field("phone") String phone, @Field("is_self") String is_self,
                                 @Field("new_pwd") String new_pwd, @Field("app_kind") String app_kind,
                                 @Field("sms_code") String sms_code);

    // 修改用户密码
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/mod_user_pwd")
    Observable<ResultApi> modifyUserPwd(@Field("pwd") String pwd, @Field("new_pwd") String new_pwd,
                                 @Field("phone_uid") String phone_uid);

    // 用户修改个人信息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone, @Field("name") String name,
                                  @Field("phone_uid") String phone_uid, @Field("code") String code,
                                  @Field("app_kind") String app_kind);

    //查看指定用户的资料信息(详细）
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoDetail(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("gps_lng") String gps_lng,
                                           @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    //获取设备的UDID信息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibg_kind, @Field("imei") String imei_code,
                                 @Field("imsi") String imsi, @Field("serial_num") String serial_num,
                                 @Field("android_id") String android_id, @Field("mac") String mac,
                                 @Field("ibg_ver") int ibg_ver, @Field("m") String m,
                                 @Field("model") String model, @Field("sdk_ver") String sdk_ver,
                                 @Field("moudle") String moudle);

    //查询用户名片
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    //保存用户名片
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String uid, @Field("name") String name, @Field("qq") String qq,
                            @Field("phone") String phone, @Field("email") String email,
                            @Field("home_addr") String home_addr, @Field("desc") String desc);

    // 获取最新热门文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHots(@Field("ibg_kind") String ibg_kind, @Field("need_img") boolean need_img
            , @Field("need_imgs") boolean need_imgs, @Field("index") int index, @Field("size") int psize);


    // 获取指定类库的所有栏目
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<PinDaoListApi> getClassList(@Field("op") String op, @Field("class_id") String class_id,
                                    @Field("begin") int begin, @Field("plen") int plen);

    // 获取应用 cb 信息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCbInfo(@Field("phone_uid") String phone_uid, @Field("app_kind") String app_kind,
                                @Field("is_app_req") String is_app_req);

    // 获取指定栏目的认证文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getBbsAuthPosts(@Field("uid") String uid, @Field("app_kind") String app_kind,
                                     @Field("id") String id, @Field("begin") int begin, @Field("plen") int plen);

    //获取指定类库指定栏目的文章[标准栏目]
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getBbsTagPosts(@Field("app_kind") String app_kind, @Field("kind_id") String kind_id,
                                           @Field("tag") int tag, @Field("begin") int begin,
                                           @Field("plen") int plen, @Field("need_flag") boolean need_flag);

    // 发送验证码短信
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    Observable<ResultApi> sendSms(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind,
                           @Field("type") String type, @Field("s_secret_key") String s_secret_key);

    // 发送提现验证码短信
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> sendWithdrawSmsCode(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind,
                                                @Field("type") String type, @Field("s_secret_key") String s_secret_key,
                                                @Field("from") String from);

    //获取栏目认证公告文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getBbsAuthNotice(@Field("id") String id, @Field("app_kind") String app_kind, @Field("begin") int begin,
                                      @Field("plen") int plen);

    // 列出用户关注的指定类库栏目
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/follow_kind_list")
    Observable<SectionNewsApi> getFollowKindList(@Field("uid") String uid);

    //获取兴趣分类列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKind(@Field("app_kind") String app_kind);

    //获取指定用户的频道列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserPinDaoList(@Field("uid") String uid, @Field("ver") int ver);

    //获取指定用户的频道列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserPinDaoList2(@Field("uid") String uid);

    //分页检索最新图片贴
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewBbsPostsImg(@Field("id") String id, @Field("begin") int begin,
                                              @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                              @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    //分页检索最新回复贴
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewBbsPosts2(@Field("id") String id, @Field("begin") int begin,
                                            @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                            @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    //分页检索最新上传新话题贴
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String id, @Field("begin") int begin,
                                           @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                           @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    //分页检索新活动
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Field("uid") String uid, @Field("op") int op, @Field("act_kind") String act_kind,
                            @Field("index") int index, @Field("size") int size);

    //按时间段分页检索文章动态
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction(@Field("app_kind") String app_kind, @Field("day") int day,
                                              @Field("flag") String flag, @Field("begin") int begin,
                                              @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                              @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    //按时间段分页检索有图片的文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsImgs(@Field("app_kind") String app_kind, @Field("day") int day,
                                            @Field("flag") String flag, @Field("gps_lng") String gps_lng,
                                            @Field("gps_lat") String gps_lat, @Field("begin") int begin,
                                            @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                            @Field("need_flag") boolean need_flag,
                                            @Field("need_whs") String need_whs, @Field("addr") String addr);

    //分页检索最热话题贴
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts(@Field("id") String id, @Field("begin") int begin,
                                           @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                           @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    //分页检索最热图片贴
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPostsImg(@Field("id") String id, @Field("begin") int begin,
                                              @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                              @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    //按时间段分页检索热门文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts2(@Field("app_kind") String app_kind, @Field("day") int day,
                                         @Field("flag") String flag, @Field("begin") int begin,
                                         @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                         @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    //获取与用户本人相关的动态
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_me")
    Observable<TrendsInfo> getUserFeedsMe(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    //获取用户的回复提醒
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    //获取用户好友的动态
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getUserFriendFeeds(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    //获取用户发布的动态
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsSrc(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    //获取系统消息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getUserSysInfoList(@Field("uid") String uid, @Field("app_kind") String app_kind,
                                          @Field("begin") int begin, @Field("plen") int plen);

    //获取点赞提醒
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    //分页检索用户动态
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeedsSec(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    //列出指定文章的访客
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Field("post_id") String post_id, @Field("gps_lng") String gps_lng,
                                        @Field("gps_lat") String gps_lat, @Field("addr") String addr,
                                        @Field("begin") int begin, @Field("plen") int plen);

    //列出指定用户的访客
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/get_visitors")
    Observable<SectionMemsApi> getVisitors(@Field("to_uid") String to_uid, @Field("gps_lng") String gps_lng,
                                    @Field("gps_lat") String gps_lat, @Field("addr") String addr,
                                    @Field("begin") int begin, @Field("plen") int plen);

    // 禁言用户
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=app/app_user_shutup")
    Observable<ResultApi> shutUpAppUser(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid,
                                 @Field("uid") String uid, @Field("user_name") String user_name,
                                 @Field("disable_time") long disable_time, @Field("msg") String msg);

    // 取消禁言
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=app/app_shutup_cancel")
    Observable<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind,
                                   @Field("app_uid") String app_uid, @Field("uid") String uid);

    // 分页检索用户聊天会话
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMsgs(@Field("uid") String uid, @Field("begin") int begin,
                                @Field("plen") int plen);

    // 分页检索两个用户之间的聊天消息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/get_msgs")
    Observable<ChatRecord> getChatMsgs(@Field("uid") String uid, @Field("to_uid") String to_uid,
                                @Field("begin") int begin, @Field("plen") int plen);

    // 发送私信
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/send_msg")
    Observable<ChatMsg> sendMsg(@Field("uid") String uid, @Field("to_uid") String to_uid,
                         @Field("msg") String msg, @Field("xid") String xid, @Field("xlen") long xlen,
                         @Field("xkind") String xkind, @Field("gps_lng") String gps_lng,
                         @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    // 回复某个文章[带LBS]
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ResultApi> replyPost(@Field("post_id") String post_id, @Field("content") String content,
                             @Field("uid") String uid, @Field("gps_lng") String gps_lng,
                             @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    //获取活动列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Field("ibg_kind") String ibg_kind, @Field("index") int index, @Field("size") int size,
                            @Field("need_imgs") String need_imgs, @Field("need_whs") String need_whs);

    /**
     * 动态消息获取
     */

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app, @Field("uid") String uid);

    /**
     * 通过UDID获取会话
     */

    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Field("udid") String udid, @Field("safe_md5") String safe_md5);

    // Android App 搜索用户
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String key, @Field("begin") int begin, @Field("len") int len, @Field("app_kind") String app_kind);

    // Android App 搜索用户
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/search_users")
    Observable<SectionMemsApi> searchUsersPaged(@Field("key") String key, @Field("begin") int begin, @Field("len") int len);

    // 搜索应用中心的应用
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=app/app_search")
    Observable<SearchApi> searchApps(@Field("ibg_kind") String ibg_kind, @Field("title") String title);

    // 获取应用的链接列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=app/app_link_list")
    Observable<DiscoverApi> getAppLinkList(@Field("app_kind") String app_kind);

    //按关键字查找类库
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> queryBbsKinds(@Field("key") String key, @Field("app_kind") String app_kind,
                                     @Field("begin") int begin, @Field("plen") int plen);

    //获取指定用户的认证频道
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthPinDao(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    // 获取频道分类列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getChannelClassList(@Field("op") String op, @Field("app_kind") String app_kind);

    //设置频道管理员
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_set")
    Observable<ResultApi> setPinDaoManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    //删除频道管理员
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_del")
    Observable<ResultApi> deletePinDaoManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    //获取类库信息
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_info")
    Observable<SectionMainApi> getBbsInfo(@Field("id") String id, @Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                   @Field("gps_lat") String gps_lat);

    //列出最具活跃的成员
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getBbsIndexMems(@Field("id") String id, @Field("gps_lng") String gps_lng,
                                        @Field("gps_lat") String gps_lat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    //列出用户的文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPosts(@Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                         @Field("gps_lat") String gps_lat, @Field("addr") String addr,
                                         @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs);

    //列出最近来过的人
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getBbsIndexVisitors(@Field("id") String id, @Field("gps_lng") String gps_lng,
                                            @Field("gps_lat") String gps_lat, @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    //审核文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id, @Field("app_kind") String app_kind,
                            @Field("uid") String uid, @Field("reason") String reason, @Field("auth_status") String auth_status);

    // 查看通讯录朋友
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    // 查看网络好友列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    // 查看路人好友列表(未知朋友)
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    // 发送好友请求
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/make_friend_req")
    Observable<MakeFriendsApi> makeFriendRequest(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("flag") int flag);

    //搜索好友
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/search_friends")
    Observable<isFriendApi> searchFriends(@Field("uid") String uid, @Field("key") String key);

    //获取好友请求列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getMakeFriendRequests(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    // 响应好友请求
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondFriendRequest(@Field("uid") String uid, @Field("mf_id") String mf_id, @Field("check") int check);

    /* 帮助接口 */
    @FormUrlEncoded
    @POST
    Observable<TipsApi> getTipsByUrl(@Url String url, @Field("ver") String ver);

    //上传图片
    @Multipart
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=comm/comm_up_img&app_kind=YOUR_APP_KIND")
    Observable<CommUpImgApi> uploadCommImg(@Part MultipartBody.Part img);

    //保存头像图片id
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImgId(@Field("uid") String uid, @Field("img_id") String img_id);

    //检索文章
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String title, @Field("app_kind") String app_kind,
                                        @Field("begin") int begin, @Field("plen") int plen);

    //获取货币信息
    @FormUrlEncoded
    @POST("http://cf.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind, @Field("currency_type") String currency_type);

    //上传语音
    @Multipart
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part audioFile);

    //按标题搜索类库
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchKinds(@Field("title") String title, @Field("app_kind") String app_kind
            , @Field("begin") int begin, @Field("plen") int plen);

    // 向指定地址提交数据
    @FormUrlEncoded
    @POST
    Observable<WithdrawSMSCodeApi> postUrlData(@Url String url, @Field("data") String data);

    //保存用户频道列表
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserPinDaoList(@Field("uid") String uid, @Field("list") String list);

    //删除活动
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid,
                                @Field("op") int op, @Field("act_kind") int act_kind);

    //获取附近的用户
    @FormUrlEncoded
    @POST("qsjz?secret_key=YOUR_SECRET_KEY&action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);
}
