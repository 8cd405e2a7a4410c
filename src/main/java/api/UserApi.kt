/*
 * Declares the HTTP endpoints behind user accounts, profiles, social ties, gifts, privacy,
 * identity checks and envelopes as one Retrofit interface, whose implementation Retrofit generates
 * at runtime. Each method maps a relative path onto a request against the base URL of whatever
 * Retrofit instance creates it. Most methods hand back an unexecuted Call that the caller must
 * enqueue or execute, while getUserInfo and getToken return RxJava Observables and fetchMyFriends
 * is a suspend function that yields the body directly. No state is held here, so calls may be made
 * in any order.
 */
package api

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CheckChatPrivacyEntity
import com.qianfanyun.base.entity.ForbidEntity
import com.qianfanyun.base.entity.MixInfoShareEntity
import com.qianfanyun.base.entity.MyFriendsEntity
import com.qianfanyun.base.entity.SettingPrivacyEntity
import com.qianfanyun.base.entity.chat.ContactsDetailEntity
import com.qianfanyun.base.entity.chat.service.ServiceNoticeStatusEntity
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity
import com.qianfanyun.base.entity.gift.GiftCashEntity
import com.qianfanyun.base.entity.gift.GiftIncomeEntity
import com.qianfanyun.base.entity.gift.GiftListEntity
import com.qianfanyun.base.entity.gift.GiftReceiveEntity
import com.qianfanyun.base.entity.gift.GiftSendEntity
import com.qianfanyun.base.entity.gift.HotListEntity
import com.qianfanyun.base.entity.gold.ResultGoldLevelEntity
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity
import com.qianfanyun.base.entity.login.UserDefaultAvatarEntity
import com.qianfanyun.base.entity.my.AuthInfoEntity
import com.qianfanyun.base.entity.my.AuthListEntity
import com.qianfanyun.base.entity.my.BgEntity
import com.qianfanyun.base.entity.my.BgListEntity
import com.qianfanyun.base.entity.my.BlackListEntity
import com.qianfanyun.base.entity.my.CompanyActivityEntity
import com.qianfanyun.base.entity.my.EnvelopeDetail
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.qianfanyun.base.entity.my.JoinForumEntity
import com.qianfanyun.base.entity.my.LinkedPhoneEntity
import com.qianfanyun.base.entity.my.MakeFriendsData
import com.qianfanyun.base.entity.my.NewMyPublishOrReplyEntity
import com.qianfanyun.base.entity.my.OrganGrouEntity
import com.qianfanyun.base.entity.my.PayListEntity
import com.qianfanyun.base.entity.my.PhotoBackEntity
import com.qianfanyun.base.entity.my.PrivateStatusEntity
import com.qianfanyun.base.entity.my.ProfileEntity
import com.qianfanyun.base.entity.my.RedPacketListEntity
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity
import com.qianfanyun.base.entity.my.ResultUserDynamicEntity
import com.qianfanyun.base.entity.my.SelectContactsEntity
import com.qianfanyun.base.entity.my.SettingEMChatEntity
import com.qianfanyun.base.entity.my.TagsData
import com.qianfanyun.base.entity.pai.UserAlbumEntity
import com.qianfanyun.base.entity.user.UserInfoEntity
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity
import com.qianfanyun.base.retrofit.BaseListEntity
import com.wangjing.dbhelper.model.UserDataEntity
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * Sends the single form field "val" as the new chat permission level; with a null argument the
     * field is omitted and only an empty form body goes out. The reply uses the same
     * SettingPrivacyEntity.Data wrapper as setPrivacy and setMeetPrivacy, so code reading those
     * results can be shared. Several paths are declared more than once with different parameter
     * sets: user/follow takes either one follower_id plus an optional user_id, or a follower_ids
     * string, and auth/list is queried either with include_institution or with permission.
     */
    @FormUrlEncoded
    @POST("message/chat-permissions-set")
    fun setChatPermissions(@Field("val") value: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?



    @GET("user/profile")
    fun getUserProfile(@Query("uid") uid: String?): Call<BaseEntity<CompanyActivityEntity.DataEntity>>?

    @GET("user/list")
    fun getUserDynamic(
            @Query("page") page: String?,
            @Query("uid") uid: String?,
            @Query("last_side_id") last_side_id: Long?,
            @Query("last_post_id") last_post_id: Long?,
            @Query("last_year") last_year: String?
    ): Call<BaseEntity<ResultUserDynamicEntity>>?

    //获取是否已加入过的版块
    @GET("user/join-forum")
    fun getJoinForum(
            @Query("uid") user_id: String?
    ): Call<BaseEntity<JoinForumEntity>>?

    @GET("user/view")
    fun getUserView(@Query("id") id: Int?): Call<BaseEntity<UserDataEntity>>?

    @POST("user/update")
    fun updateUser(@Body parmer: Map<String, @JvmSuppressWildcards Any>?):
            Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUser(
            @Field("follower_id") follower_id: String?,
            @Field("follow") follow: Int?
    ): Call<BaseEntity<String>>?


    @FormUrlEncoded
    @POST("user/follow")
    fun followUserTo(
            @Field("follower_id") follower_id: String?,
            @Field("follow") follow: Int?,
            @Field("user_id") user_id: Int?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUserWithIds(
            @Field("follower_id") followerId: String?,
            @Field("follower_ids") followerIds: String?,
            @Field("follow") follow: Int?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/set-reward-text")
    fun setRewardText(@Field("text") text: String?): Call<BaseEntity<String>>?

    @GET("gift/convert-index")
    fun getGiftConvertIndex(): Call<BaseEntity<GiftIncomeEntity.DataEntity>>?

    @GET("gift/convert-list")
    fun getGiftConvertList(
        @Query("type") type: Int?, @Query("page") page: Int?
    ): Call<BaseEntity<GiftCashDetailEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("gift/convert")
    fun convertGift(
        @Field("type") type: Int?
    ): Call<BaseEntity<GiftCashEntity.DataEntity>>?

    @GET("user/gallery")
    fun getUserGallery(
            @Query("uid") uid: Int?,
            @Query("last_id") last_id: Int?
    ): Call<BaseEntity<List<UserAlbumEntity.DataEntity>>>?

    @FormUrlEncoded
    @POST("user/select-cover")
    fun selectCover(
            @Field("id") id: String?
    ): Call<BaseEntity<String>>?

    @GET("user/post-pay-list")
    fun getPostPayList(
            @Query("uid") user_id: String?,
            @Query("page") page: Int?,
            @Query("cursor") cursor: Int?
    ): Call<BaseEntity<PayListEntity.DataEntity>>?

    /**
     * 修改显示昵称
     */
    @FormUrlEncoded
    @POST("user/change-show-name")
    fun changeShowName(
            @Field("u_id") u_id: Int?,
            @Field("show_name") show_name: String?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/profile-judge")
    fun judgeProfile(@Field("uid") uid: Int?): Call<BaseEntity<ProfileEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("user/upload-background")
    fun uploadBackground(@Field("background") bg: String?): Call<BaseEntity<BgEntity>>?

    @GET("user/system-background")
    fun getSystemBackgrounds(): Call<BaseEntity<BgListEntity>>?


    @GET("side/gift-list")
    fun getSideGiftList(
            @Query("type") type: Int?,
            @Query("target_id") target_id: Int?,
            @Query("page") page: Int?
    ): Call<BaseEntity<GiftListEntity.DataEntity>>?

    /**
     * 搜索接口
     */
    @GET("user/search-list")
    fun searchUsers(
            @Query("keyword") keyword: String?,
            @Query("page") page: Int?
    ): Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>>?


    @FormUrlEncoded
    @POST("user/face-auth")
    fun submitFaceAuth(
            @Field("name") name: String?,
            @Field("number") number: String?,
            @Field("action") action: Int?,
            @Field("video") video: String?
    ): Call<BaseEntity<LinkedPhoneEntity>>?

    /**
     * 仅实名认证
     */
    @FormUrlEncoded
    @POST("user/face-auth-phone")
    fun submitFaceAuthPhone(
            @Field("name") name: String?,
            @Field("number") number: String?
    ): Call<BaseEntity<LinkedPhoneEntity>>?

    @GET("user/face-auth-status")
    fun getFaceAuthStatus(
            @Query("need_phone") need_phone: Int?
    ): Call<BaseEntity<FaceAuthResultEntity>>

    //登出接口
    @POST("user/logoff")
    fun logoff(): Call<BaseEntity<BaseEntity<Void>>>?

    /**
     * 获取用户权限
     */
    @GET("auth/list")
    fun getAuthList(
        @Query("type") type: Int?,
        @Query("include_institution") includeInstitution: Int
    ): Call<BaseEntity<AuthInfoEntity>>?

    /**
     * 根据权限获取相应的身份
     */
    @GET("auth/list")
    fun getAuthListByPermission(
            @Query("type") type: Int?,
            @Query("permission") permission: String?
    ): Call<BaseEntity<AuthInfoEntity>>?

    /**
     * 切换身份
     */
    @FormUrlEncoded
    @POST("auth/tag-switch")
    fun switchAuthTag(@Field("group_id") group_id: Int?): Call<BaseEntity<Int>>?

    @GET("auth/institution-auth-info")
    fun getInstitutionAuthInfo(): Call<BaseEntity<AuthListEntity>>

    /**
     * Requests one page of the hot list as a GET with type, uid and page in the query string; any
     * of the three that is null is dropped from the URL, so the server sees no value rather than
     * an empty one. getMyFriends and fetchMyFriends below hit the same my-friends path, but the
     * suspend form returns BaseEntity directly and lets Retrofit throw on a non-2xx status,
     * whereas the Call form hands back the whole response.
     */
    @GET("user/hot-list")
    fun getHotList(
        @Query("type") type: Int?,
        @Query("uid") uid: Int?,
        @Query("page") page: Int?
    ): Call<BaseEntity<HotListEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("message/alert-change")
    fun setAlertChange(
        @Field("item") item: Int?,
        @Field("is_ignore") is_ignore: Int?
    ): Call<BaseEntity<SettingEMChatEntity>>?

    @GET("message/alert-list")
    fun getAlertList(): Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>?

    /**
     * 获得我收到的礼物
     */
    @GET("user/mygift-receive")
    fun getGiftReceived(
            @Query("page") page: Int?
    ): Call<BaseEntity<GiftReceiveEntity.DataEntity>>?

    @GET("user/my-friends")
    fun getMyFriends(
            @Query("tab_id") tabid: Int?,
            @Query("page") page: Int?
    ): Call<BaseEntity<MyFriendsEntity>>?

    @GET("user/my-friends")
    suspend fun fetchMyFriends(
            @Query("tab_id") tabid: Int?,
            @Query("page") page: Int?
    ): BaseEntity<MyFriendsEntity>

    /**
     * Takes no parameters and asks for the full contacts list in one request, with no paging,
     * unlike getMySides and getMyThreads. Those two pass endtime as a non-null Long, so it is
     * always present in their query string, while their tab and page may be left out.
     */
    @GET("user/contacts")
    fun getContacts(): Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>>?

    @GET("user/my-sides")
    fun getMySides(
            @Query("tab_id") tab_id: Int?,
            @Query("page") page: Int?,
            @Query("endtime") endtime: Long
    ): Call<BaseEntity<NewMyPublishOrReplyEntity>>?

    @GET("user/my-threads")
    fun getMyThreads(
            @Query("tabid") tabid: Int?,
            @Query("page") page: Int?,
            @Query("endtime") endtime: Long
    ): Call<BaseEntity<ModuleDataEntity.DataEntity>>?

    /**
     * 获得我送出的礼物
     */
    @GET("user/mygift-send")
    fun getGiftSent(
            @Query("page") page: Int?
    ): Call<BaseEntity<GiftSendEntity.DataEntity>>?

    /**
     * 获取黑名单列表
     */
    @GET("user/black-list")
    fun getBlackList(
        @Query("page") page: Int?
    ): Call<BaseEntity<List<BlackListEntity.BadMan>>>?

    /**
     * 添加黑名单
     */
    @FormUrlEncoded
    @POST("user/black-add")
    fun addBlackUser(@Field("badman_id") badman_id: String?): Call<BaseEntity<Void>>?

    /**
     * 移除黑名单
     */
    @FormUrlEncoded
    @POST("user/black-remove")
    fun removeBlackUser(@Field("badman_id") badman_id: String?): Call<BaseEntity<Void>>?

    @FormUrlEncoded
    @POST("user/privacy-set")
    fun setPrivacy(@Field("type") type: Int?, @Field("val") value: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @GET("user/privacy-list")
    fun getPrivacyList(): Call<BaseEntity<PrivateStatusEntity.Data>>?

    @FormUrlEncoded
    @POST("message/chat-privacy-check")
    fun checkChatPrivacy(@Field("user_ids") user_ids: List<String>?, @Field("is_radio") is_radio: Int?): Call<BaseEntity<CheckChatPrivacyEntity.DataBean>>?

    @FormUrlEncoded
    @POST("user/trends-top")
    fun setTrendsTop(@Field("user_id") user_id: Int?, @Field("type") type: Int?, @Field("target_id") target_id: Int?, @Field("target_type") target_type: Int?): Call<BaseEntity<Void>>?

    @POST("user/is-forbid")
    fun checkForbid(@Query("type") type: String?): Call<BaseEntity<ForbidEntity>>?

    @FormUrlEncoded
    @POST("evnelope/confirm-receive")
    fun confirmEnvelopeReceive(
        @Field("user_envelope_id") user_envelope_id: Int?,
        @Field("code") code: String?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("evnelope/user-evnelope")
    fun getUserEnvelopes(
        @Field("page") page: Int?
    ): Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>?

    @GET("evnelope/skin")
    fun getEnvelopeSkin(
        @Query("envelope_id") page: Int?,
        @Query("user_envelope_id") user_envelope_id: Int?
    ): Call<BaseEntity<EnvelopeDetail>>?

    @POST("evnelope/consume-v2")
    fun consumeEnvelope(@Body parmer: Map<String, @JvmSuppressWildcards Any>?): Call<BaseEntity<EnvelopeDetail>>?

    @FormUrlEncoded
    @POST("user/protect")
    fun setProtect(@Field("status") status: Int?): Call<BaseEntity<Void>>?

    @FormUrlEncoded
    @POST("meet/set-tag")
    fun setMeetTags(@Field("tags_id") tags_id: String?): Call<BaseEntity<String>>?

    @POST("user/info")
    fun getUserInfo(@Body parmer: Map<String, @JvmSuppressWildcards Any>?): Observable<BaseEntity<UserInfoEntity>>?

    @GET("user/get-token")
    fun getToken(@Header("new-device") new_device: String?): Observable<BaseEntity<UserInfoEntity>>?

    @GET("user/profile-jiaoyou")
    fun getMakeFriendsProfile(
        @Query("user_id") user_id: Int?
    ): Call<BaseEntity<MakeFriendsData>>?

    @GET("meet/tag-list")
    fun getTagList(): Call<BaseEntity<List<TagsData>>>?

    @FormUrlEncoded
    @POST("user/meet-privacy-set")
    fun setMeetPrivacy(@Field("val") value: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @POST("meet/edit")
    fun editMeet(@Body parmer: Map<String, @JvmSuppressWildcards Any>?): Call<BaseEntity<PhotoBackEntity.DataEntity>>?

    /**
     * 获取头像
     */
    @GET("init/avatar")
    fun getDefaultAvatar(
        @Query("gender") gender: Int?
    ): Call<BaseEntity<UserDefaultAvatarEntity.Data>>?

    @FormUrlEncoded
    @POST("user/change-service-notice-status")
    fun changeServiceNoticeStatus(@Field("serviceId") serviceId: Int?): Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>?

    @POST("user/register-easemob")
    fun registerEasemob(): Call<BaseEntity<String>>?

    @GET("meet/vip-shop-view")
    fun getVipShopView(): Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>>?

    @POST("user/gold-level")
    fun getGoldLevel(
        @Body parmer: Map<String, @JvmSuppressWildcards Any>?
    ): Call<BaseEntity<ResultGoldLevelEntity.GoldLevelEntity>>?

    @GET("user/user-share")
    fun getUserShare(@Query("user_id") user_id: Int, @Query("target_id") target_id: Int, @Query("target_type") target_type: Int): Call<BaseEntity<MixInfoShareEntity>>?

    @GET("user/toggle-attaches")
    fun toggleAttaches(@Query("sort") sort: String?, @Query("attaches") attaches: String?): Call<BaseEntity<Void>>?

    @GET("user/organ-group")
    fun getOrganGroup(@Query("user_id") user_id: Int): Call<BaseEntity<OrganGrouEntity>>?
}
