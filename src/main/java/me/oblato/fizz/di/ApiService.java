package me.oblato.fizz.di;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import me.oblato.fizz.app.model.AuthToken;
import me.oblato.fizz.app.model.Contact;
import me.oblato.fizz.app.model.DiscoverItem;
import me.oblato.fizz.app.model.HomeInfo;
import me.oblato.fizz.app.model.MainServer;
import me.oblato.fizz.app.model.MoneyLog;
import me.oblato.fizz.app.model.Order;
import me.oblato.fizz.app.model.Order2;
import me.oblato.fizz.app.model.Order3;
import me.oblato.fizz.app.model.OrderDetail;
import me.oblato.fizz.app.model.OrderListItem;
import me.oblato.fizz.app.model.OrderRequest;
import me.oblato.fizz.app.model.OrderSummary;
import me.oblato.fizz.app.model.OrderUpdateRequest;
import me.oblato.fizz.app.model.PayInfo;
import me.oblato.fizz.app.model.User;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit resolves each path against the client's base URL. A Completable return type means only
 * the response status matters, because the body is not read. Fields in a form-encoded method are
 * sent as the request body.
 */
public interface ApiService {

    /// user

    @GET("user/mine")
    Observable<User> getCurrentUser();

    @POST("account/VerifySms")
    @FormUrlEncoded
    Completable sendVerifySms(@Field("tel") String phoneNumber, @Field("type") int type);

    @POST("account/token")
    @FormUrlEncoded
    Observable<User> login(
            @Field("tel") String phoneNumber,
            @Field("code") String verifyCode,
            @Field("qqId") String qqId,
            @Field("qqToken") String qqToken,
            @Field("wxToken") String weixinToken,
            @Field("pf") String platform,
            @Field("isIos") int isIos,
            @Field("belong") int belong
    );

    /**
     * Uses the same endpoint as updateUserProfile but sends only the four basic fields.
     */
    @PUT("user/info")
    @FormUrlEncoded
    Completable updateUserInfo(
            @Field("nickname") String nickname,
            @Field("avatar") String avatar,
            @Field("gender") int gender,
            @Field("birthday") long birthday
    );

    /**
     * Also sends intro, job and album to the same endpoint as updateUserInfo.
     */
    @PUT("user/info")
    @FormUrlEncoded
    Completable updateUserProfile(
            @Field("nickname") String nickname,
            @Field("avatar") String avatar,
            @Field("gender") int gender,
            @Field("birthday") long birthday,
            @Field("intro") String signature,
            @Field("job") String job,
            @Field("album") String pics
    );

    @GET("account/user/{id}")
    Observable<Order3> getUser(
            @Path("id") int id
    );

    @GET("user/money")
    Observable<User> getMoney();

    @POST("user/withdraw")
    @FormUrlEncoded
    Completable requestWithdraw(
            @Field("money") int money,
            @Field("type") int type,
            @Field("account") String account
    );

    @GET("user/qiniu")
    Observable<AuthToken> getQiniuToken(@Query("video") Integer video);

    @GET("user/rongToken")
    Observable<AuthToken> getRongToken();

    ////////////////////
    /// skill

    @GET("skill/skill")
    Observable<List<OrderRequest>> getSkills();

    @GET("skill/skill/{sid}")
    Observable<OrderUpdateRequest> getSkill(
            @Path("sid") int id);

    /**
     * Uses the same path as getSkills, with a status filter added.
     */
    @GET("skill/skill")
    Observable<List<OrderRequest>> getSkillsByStatus(
            @Query("status") int status);

    @POST("skill/skill")
    @FormUrlEncoded
    Completable createSkill(
            @Field("skill") int skill,
            @Field("cover") String cover,
            @Field("voice") String voice,
            @Field("level") String weight,
            @Field("intro") String intro
    );


    /**
     * Booleans and floats are sent as their string forms, such as "true" and "9.5".
     */
    @PUT("skill/skill/{kid}")
    @FormUrlEncoded
    Completable updateSkill(
            @Path("kid") int kid,
            @Field("price") float price,
            @Field("label") String tag,
            @Field("online") boolean online,
            @Field("discount") int discount);

    /**
     * Uses the same path as updateSkill, but with a different set of fields.
     */
    @PUT("skill/skill/{kid}")
    @FormUrlEncoded
    Completable updateSkillInfo(
            @Path("kid") int kid,
            @Field("voice") String voice,
            @Field("intro") String intro,
            @Field("level") String weight,
            @Field("cover") String cover
    );

    @PUT("skill/order")
    @FormUrlEncoded
    Completable updateSkillOrder(
            @Field("order") String orderInfo
    );

    /// order

    @GET("order/clientOrder")
    Observable<List<Order>> getClientOrders(@Query("page") int page);

    @GET("order/clientOrder/{id}")
    Observable<Order> getClientOrder(@Path("id") int id);

    @GET("order/businessOrder")
    Observable<List<Order>> getBusinessOrders(
            @Query("page") int page,
            @Query("status") int status);

    @GET("order/businessOrder/{id}")
    Observable<Order> getBusinessOrder(@Path("id") int id);

    /**
     * serverTime is sent as a plain long number.
     */
    @POST("order/order")
    @FormUrlEncoded
    Observable<Order2> createOrder(
            @Field("sid") int sid,
            @Field("serverTime") long serverTime,
            @Field("count") int count,
            @Field("note") String note
    );

    @PUT("order/respond/{id}")
    @FormUrlEncoded
    Completable respondOrder(
            @Path("id") int orderId,
            @Field("status") boolean status,
            @Field("reason") String info
    );

    /**
     * There are no fields here, so the PUT is sent without a form body.
     */
    @PUT("order/finish/{id}")
    Completable finishOrder(@Path("id") int orderId);

    @DELETE("order/order/{id}")
    Completable cancelOrder(@Path("id") int orderId);

    @POST("order/refundRequest/{id}")
    @FormUrlEncoded
    Completable requestRefund(
            @Path("id") int orderId,
            @Field("reason") String reason
    );

    @PUT("order/refund/{id}")
    @FormUrlEncoded
    Completable respondRefund(
            @Path("id") int orderId,
            @Field("status") boolean status,
            @Field("reason") String info
    );

    @POST("order/appeal/{id}")
    @FormUrlEncoded
    Completable appealOrder(
            @Path("id") int orderId,
            @Field("reason") String reason
    );

    @POST("order/Evaluate/{id}")
    @FormUrlEncoded
    Completable evaluateOrder(
            @Path("id") int orderId,
            @Field("score") int score,
            @Field("content") String content,
            @Field("label") String tag,
            @Field("hide") boolean hide
    );

    @PUT("order/visible/{id}")
    Completable setOrderVisible(@Path("id") int orderId);

    @POST("order/AliPay")
    @FormUrlEncoded
    Observable<PayInfo> payByAlipay(
            @Field("orderId") int orderId,
            @Field("wallet") boolean inside
    );

    @POST("order/WalletPay")
    @FormUrlEncoded
    Completable payByWallet(
            @Field("orderId") int orderId
    );

    ////////////////////
    /// relation

    @POST("relation/relation")
    @FormUrlEncoded
    Completable followUser(
            @Field("id") int uid
    );

    @DELETE("relation/relation/{id}")
    Completable unfollowUser(
            @Path("id") int uid
    );

    @GET("relation/followed")
    Observable<List<Contact>> getFollowed(@Query("page") int page);

    /**
     * Returns a Call rather than an Observable, so the caller must execute or enqueue it. The id
     * is a String here, unlike the other user ids.
     */
    @GET("relation/brief/{id}")
    Call<Contact> getRelationBrief(@Path("id") String uid);

    @POST("relation/blacklist")
    @FormUrlEncoded
    Completable addToBlacklist(@Field("uid") int uid);

    @DELETE("relation/blacklist/{uid}")
    Completable removeFromBlacklist(@Path("uid") int uid);

    ////////////////////
    /// system

    @POST("system/report")
    @FormUrlEncoded
    Completable reportUser(
            @Field("tid") int uid,
            @Field("content") String content,
            @Field("type") int type,
            @Field("pics") String pics
    );

    ////////////////////
    /// info

    @GET("info/index")
    Observable<HomeInfo> getHomeInfo();


    @GET("info/server")
    Observable<List<OrderListItem>> getServers(
            @Query("page") int page,
            @Query("skill") int type,
            @Query("sort") int sort,
            @Query("gender") int gender
    );

    @GET("info/server/{id}")
    Observable<OrderDetail> getServer(@Path("id") int serverId);

    @GET("info/skill")
    Observable<List<OrderSummary>> getSkillInfo();

    @GET("info/seeds")
    Observable<List<DiscoverItem>> getSeedPage(@Query("page") int page);

    /**
     * Uses the same path as getSeedPage, with a uid filter added.
     */
    @GET("info/seeds")
    Observable<List<DiscoverItem>> getSeeds(
            @Query("page") int page,
            @Query("uid") int uid);

    @DELETE("seeds/seeds/{id}")
    Completable deleteSeed(@Path("id") int seedId);

    @GET("info/mainServer/{id}")
    Observable<MainServer> getMainServer(@Path("id") String levelId);

    /**
     * Declared as Completable, so any seed data in the response is discarded.
     */
    @GET("info/seeds/{id}")
    Completable getSeed(@Path("id") int id);

    @POST("seeds/seeds")
    @FormUrlEncoded
    Completable publishSeed(
            @Field("video") String video,
            @Field("title") String title,
            @Field("content") String content
    );

    @POST("user/charge")
    @FormUrlEncoded
    Observable<PayInfo> charge(
            @Field("money") int money,
            @Field("type") int type
    );

    @GET("user/moneyLog")
    Observable<List<MoneyLog>> getMoneyLog(@Query("page") int page);
}
