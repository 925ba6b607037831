/*
 * Declares wallet, payment and message endpoints as Retrofit form posts that return RxJava 1
 * Observables and are sent on subscription. Each path is a relative route with no query string, so
 * it resolves against the base URL of the Retrofit instance that builds this interface.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.ArrivalOrderResult;
import com.eltevio.dgc.entity.UnReadMsgBag;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.entity.api.PointsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.RewardListApi;
import com.eltevio.dgc.entity.api.WalletTipsApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WalletApi {
    @FormUrlEncoded
    @POST("user/account_info")
    Observable<PointsApi> getAccountInfo(@Field("app_kind")String app_kind, @Field("currency_id") String currency_id, @Field("currency_type") int currency_type, @Field("account_id") int account_id);

    @FormUrlEncoded
    @POST("reward/reward_list")
    Observable<RewardListApi> getRewardList(@Field("app_kind")String app_kind, @Field("uid") String uid, @Field("post_id") String post_id);

    /**
     * payOrder, payment and createOrder each send a single data string plus uid, so the caller
     * encodes the payload's structure.
     */
    @FormUrlEncoded
    @POST("transaction/pay_order")
    Observable<ArrivalOrderResult> payOrder(@Field("data")String data,@Field("uid")String uid);

    @FormUrlEncoded
    @POST("transaction/payment")
    Observable<ResultApi> payment(@Field("data")String data,@Field("uid")String uid);

    /**
     * currency_type is a String here but an int in getAccountInfo; index and size page the list,
     * as in getAllMessages.
     */
    @FormUrlEncoded
    @POST("user/currency_detailed_list")
    Observable<PointsDetailsApi> getCurrencyDetailedList(@Field("app_kind")String app_kind,@Field("currency_id")String currency_id,@Field("currency_type")String currency_type,@Field("index")int index,@Field("size")int size);

    @FormUrlEncoded
    @POST("transaction/create_order")
    Observable<ArrivalOrderResult> createOrder(@Field("data") String data, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("message/getAllMessageList")
    Observable<WalletTipsApi> getAllMessages(@Field("app_kind")String app_kind,@Field("index") int index, @Field("size") int size);

    @FormUrlEncoded
    @POST("message/deleteMessage")
    Observable<ResultApi> deleteMessage(@Field("msg_id")String msg_id);

    @FormUrlEncoded
    @POST("message/getUnReadMessageCount")
    Observable<UnReadMsgBag> getUnReadMessageCount(@Field("app_kind")String app_kind);
}
