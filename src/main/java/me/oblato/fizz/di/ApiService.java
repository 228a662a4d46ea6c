/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one relative
 * path, resolved against the base URL of the Retrofit instance that implements it, and its
 * annotations decide the verb and where each argument goes. @Path values go into the URL, @Query
 * values into the query string, and @Field values into a form-encoded body, which is why every
 * @Field method also carries @FormUrlEncoded. Calls return i_2 with a typed result or b_2 without
 * one, except getRelationBrief, which returns Call. Several methods share one path and differ only
 * in the parameters they send.
 */
package me.oblato.fizz.di;

import io.a.b_2;
import io.a.i_2;

import java.util.List;

import me.oblato.fizz.api.model.AuthToken;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.api.model.HomeInfo;
import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.api.model.MoneyLog;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.api.model.Order2;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.api.model.OrderDetail;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.api.model.OrderUpdateRequest;
import me.oblato.fizz.api.model.PayInfo;
import me.oblato.fizz.api.model.User;

import f.n.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /// user

    @GET("user/mine")
    i_2<User> getCurrentUser();

    @POST("account/VerifySms")
    @FormUrlEncoded
    b_2 sendVerifySms(@Field("tel") String phoneNumber, @Field("type") int type);

    /**
     * The wire names differ from the Java names: weixinToken is sent as wxToken and platform as
     * pf. isIos and belong are primitive ints, so they are always in the body, while a null string
     * field is left out by Retrofit.
     */
    @POST("account/token")
    @FormUrlEncoded
    i_2<User> login(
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
     * Shares PUT user/info with updateUserProfile; this variant sends only the four basic fields,
     * with birthday as a long.
     */
    @PUT("user/info")
    @FormUrlEncoded
    b_2 updateUserInfo(
            @Field("nickname") String nickname,
            @Field("avatar") String avatar,
            @Field("gender") int gender,
            @Field("birthday") long birthday
    );

    /**
     * Sends the same four fields as updateUserInfo plus three more, whose wire names differ from
     * the parameters: signature goes as intro and pics as album.
     */
    @PUT("user/info")
    @FormUrlEncoded
    b_2 updateUserProfile(
            @Field("nickname") String nickname,
            @Field("avatar") String avatar,
            @Field("gender") int gender,
            @Field("birthday") long birthday,
            @Field("intro") String signature,
            @Field("job") String job,
            @Field("album") String pics
    );

    /**
     * Reads account/user/{id} and parses the reply as Order3; id 42 requests account/user/42.
     */
    @GET("account/user/{id}")
    i_2<Order3> getUser(
            @Path("id") int id
    );

    @GET("user/money")
    i_2<User> getMoney();

    @POST("user/withdraw")
    @FormUrlEncoded
    b_2 requestWithdraw(
            @Field("money") int money,
            @Field("type") int type,
            @Field("account") String account
    );

    /**
     * video is a boxed Integer so it can be null, in which case Retrofit leaves the query
     * parameter out; an int parameter could never be omitted.
     */
    @GET("user/qiniu")
    i_2<AuthToken> getQiniuToken(@Query("video") Integer video);

    @GET("user/rongToken")
    i_2<AuthToken> getRongToken();

    ////////////////////
    /// skill

    @GET("skill/skill")
    i_2<List<OrderRequest>> getSkills();

    @GET("skill/skill/{sid}")
    i_2<OrderUpdateRequest> getSkill(
            @Path("sid") int id);

    /**
     * Same path as getSkills with a status query added; status is an int and is always sent, so
     * getSkills is the only way to call this path without a status filter.
     */
    @GET("skill/skill")
    i_2<List<OrderRequest>> getSkillsByStatus(
            @Query("status") int status);

    /**
     * weight is sent under the field name level.
     */
    @POST("skill/skill")
    @FormUrlEncoded
    b_2 createSkill(
            @Field("skill") int skill,
            @Field("cover") String cover,
            @Field("voice") String voice,
            @Field("level") String weight,
            @Field("intro") String intro
    );


    /**
     * updateSkill and updateSkillInfo both PUT skill/skill/{kid}; this one sends price, label (the
     * tag parameter), online and discount, while updateSkillInfo sends voice, intro, level and
     * cover.
     */
    @PUT("skill/skill/{kid}")
    @FormUrlEncoded
    b_2 updateSkill(
            @Path("kid") int kid,
            @Field("price") float price,
            @Field("label") String tag,
            @Field("online") boolean online,
            @Field("discount") int discount);

    @PUT("skill/skill/{kid}")
    @FormUrlEncoded
    b_2 updateSkillInfo(
            @Path("kid") int kid,
            @Field("voice") String voice,
            @Field("intro") String intro,
            @Field("level") String weight,
            @Field("cover") String cover
    );

    /**
     * The whole order travels as one string field named order, so any structure inside it is built
     * by the caller.
     */
    @PUT("skill/order")
    @FormUrlEncoded
    b_2 updateSkillOrder(
            @Field("order") String orderInfo
    );

    /// order

    @GET("order/clientOrder")
    i_2<List<Order>> getClientOrders(@Query("page") int page);

    @GET("order/clientOrder/{id}")
    i_2<Order> getClientOrder(@Path("id") int id);

    @GET("order/businessOrder")
    i_2<List<Order>> getBusinessOrders(
            @Query("page") int page,
            @Query("status") int status);

    @GET("order/businessOrder/{id}")
    i_2<Order> getBusinessOrder(@Path("id") int id);

    /**
     * Unlike the other order writes, this returns a typed Order2 body; a null note is left out of
     * the form.
     */
    @POST("order/order")
    @FormUrlEncoded
    i_2<Order2> createOrder(
            @Field("sid") int sid,
            @Field("serverTime") long serverTime,
            @Field("count") int count,
            @Field("note") String note
    );

    /**
     * info is sent as reason; respondRefund has the same shape on order/refund/{id}.
     */
    @PUT("order/respond/{id}")
    @FormUrlEncoded
    b_2 respondOrder(
            @Path("id") int orderId,
            @Field("status") boolean status,
            @Field("reason") String info
    );

    @PUT("order/finish/{id}")
    b_2 finishOrder(@Path("id") int orderId);

    @DELETE("order/order/{id}")
    b_2 cancelOrder(@Path("id") int orderId);

    @POST("order/refundRequest/{id}")
    @FormUrlEncoded
    b_2 requestRefund(
            @Path("id") int orderId,
            @Field("reason") String reason
    );

    @PUT("order/refund/{id}")
    @FormUrlEncoded
    b_2 respondRefund(
            @Path("id") int orderId,
            @Field("status") boolean status,
            @Field("reason") String info
    );

    @POST("order/appeal/{id}")
    @FormUrlEncoded
    b_2 appealOrder(
            @Path("id") int orderId,
            @Field("reason") String reason
    );

    @POST("order/Evaluate/{id}")
    @FormUrlEncoded
    b_2 evaluateOrder(
            @Path("id") int orderId,
            @Field("score") int score,
            @Field("content") String content,
            @Field("label") String tag,
            @Field("hide") boolean hide
    );

    @PUT("order/visible/{id}")
    b_2 setOrderVisible(@Path("id") int orderId);

    /**
     * inside is sent as wallet; the reply is parsed as PayInfo, the same type charge returns.
     */
    @POST("order/AliPay")
    @FormUrlEncoded
    i_2<PayInfo> payByAlipay(
            @Field("orderId") int orderId,
            @Field("wallet") boolean inside
    );

    @POST("order/WalletPay")
    @FormUrlEncoded
    b_2 payByWallet(
            @Field("orderId") int orderId
    );

    ////////////////////
    /// relation

    @POST("relation/relation")
    @FormUrlEncoded
    b_2 followUser(
            @Field("id") int uid
    );

    @DELETE("relation/relation/{id}")
    b_2 unfollowUser(
            @Path("id") int uid
    );

    @GET("relation/followed")
    i_2<List<Contact>> getFollowed(@Query("page") int page);

    /**
     * The only method returning Call rather than i_2, and its id is a String where the other
     * relation methods take an int.
     */
    @GET("relation/brief/{id}")
    Call<Contact> getRelationBrief(@Path("id") String uid);

    @POST("relation/blacklist")
    @FormUrlEncoded
    b_2 addToBlacklist(@Field("uid") int uid);

    @DELETE("relation/blacklist/{uid}")
    b_2 removeFromBlacklist(@Path("uid") int uid);

    ////////////////////
    /// system

    @POST("system/report")
    @FormUrlEncoded
    b_2 reportUser(
            @Field("tid") int uid,
            @Field("content") String content,
            @Field("type") int type,
            @Field("pics") String pics
    );

    ////////////////////
    /// info

    @GET("info/index")
    i_2<HomeInfo> getHomeInfo();


    /**
     * type is sent as skill; all four are ints, so each is always present in the query.
     */
    @GET("info/server")
    i_2<List<OrderListItem>> getServers(
            @Query("page") int page,
            @Query("skill") int type,
            @Query("sort") int sort,
            @Query("gender") int gender
    );

    @GET("info/server/{id}")
    i_2<OrderDetail> getServer(@Path("id") int serverId);

    @GET("info/skill")
    i_2<List<OrderSummary>> getSkillInfo();

    @GET("info/seeds")
    i_2<List<DiscoverItem>> getSeedPage(@Query("page") int page);

    /**
     * Shares info/seeds with getSeedPage and adds a uid query.
     */
    @GET("info/seeds")
    i_2<List<DiscoverItem>> getSeeds(
            @Query("page") int page,
            @Query("uid") int uid);

    /**
     * Deletes under seeds/seeds, while seeds are read from info/seeds.
     */
    @DELETE("seeds/seeds/{id}")
    b_2 deleteSeed(@Path("id") int seedId);

    @GET("info/mainServer/{id}")
    i_2<MainServer> getMainServer(@Path("id") String levelId);

    @GET("info/seeds/{id}")
    b_2 getSeed(@Path("id") int id);

    @POST("seeds/seeds")
    @FormUrlEncoded
    b_2 publishSeed(
            @Field("video") String video,
            @Field("title") String title,
            @Field("content") String content
    );

    @POST("user/charge")
    @FormUrlEncoded
    i_2<PayInfo> charge(
            @Field("money") int money,
            @Field("type") int type
    );

    @GET("user/moneyLog")
    i_2<List<MoneyLog>> getMoneyLog(@Query("page") int page);
}
