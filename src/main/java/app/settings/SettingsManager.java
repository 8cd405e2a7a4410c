/*
 * Keeps one process-wide settings object that joins site-wide config (the init-index part) with
 * the current user's info, and offers many getters that each read one field from one part or
 * return a fixed fallback when the data or that part is missing. refreshIfExpired registers a load
 * callback. Once the three-hour window has passed, it clears the user part and marks user data as
 * stale, then calls loadSettings. loadSettings either reports success at once, when the session
 * data is complete, or fetches both parts together, stores them through applySettings, tells
 * listeners and loadState, and for a logged-in user calls fetchUserData. A few values are also
 * written to MMKV, so that some getters still have a value before any data has loaded.
 */
package app.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.InitIndexEntity;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.user.PhoneLimitEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.ResponseTransformer;
import com.qianfanyun.base.retrofit.rx.SchedulerTransformer;
import com.qianfanyun.base.util.EventHelper;
import com.qianfanyun.base.util.RequestParamsHelper;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LogUtils;

import api.InitApi;
import api.UserApi;
import callback.BaseCallback;
import data.DataItem;
import image.ImageRequestHeaders;
import network.ApiClient;
import state.LoadStateDispatcher;
import storage.PrefStore;
import user.UserDataManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import retrofit2.Response;

/**
 * Single shared settings holder. The settings object itself is static, while refresh time, loading
 * flags and listeners live on the singleton instance from getInstance.
 */
public class SettingsManager {
    public static List<Integer> pendingIds = new ArrayList<>();
    public static List<DataItem> pendingItems = new ArrayList<>();
    public static boolean isInitializing = false;
    public static boolean isUserDataLoading = false;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance to another thread.
     */
    public static volatile SettingsManager instance = null;
    /**
     * 3 × 60 × 60 × 1000 = 10,800,000 ms. refreshIfExpired compares the time since lastRefreshTime
     * against this value.
     */
    public static final long CACHE_EXPIRE_MS = 3 * 60 * 60 * 1000L; // 3小时
    /**
     * Starts at 0, so the first refreshIfExpired call always finds the window expired, because the
     * current epoch millis minus 0 far exceeds 10,800,000.
     */
    public long lastRefreshTime = 0;
    /**
     * Shared by every getter, each of which null-checks it. updateInitIndex and updateUserInfo
     * create it lazily, and setSettingData can replace it as a whole.
     */
    public static BaseSettingDataEntity settingData = null;
    //加载流程
    public LoadStateDispatcher loadState = new LoadStateDispatcher();
    /**
     * Set under the class lock in loadSettings and cleared by setLoading in the observer's
     * onAfter, so only one combined request runs at a time.
     */
    public boolean isLoading = false;
    /**
     * Set to true by refreshIfExpired when the cache expires, read by fetchUserData as its gate,
     * and reset after that request ends.
     */
    public boolean needsRefresh = false;
    /**
     * Notified in insertion order by applySettings after each store of new data.
     */
    public List<SettingsListener> listeners = new ArrayList<>();


    /**
     * 获取 SettingsManager 的单例实例。
     *
     * @return SettingsManager 的唯一实例
     */
    public static SettingsManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static access to the shared settings object, which may be null before any load or before an
     * update method has created it.
     */
    public static BaseSettingDataEntity getSettingData() {
        return settingData;
    }

    /**
     * Replaces the whole shared object. Every getter reads whichever object is current at the time
     * of its call.
     */
    public static void setSettingData(BaseSettingDataEntity settingData) {
        SettingsManager.settingData = settingData;
    }

    // ======================接口模块数据=====================

    /**
     * 默认反馈到哪个圈子
     * @return
     */
    public synchronized String getDefaultFeedbackDirect() {
        // Each getter in this style needs both the settings object and the relevant part to be
        // non-null; otherwise it returns the fallback below.
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            // Concatenating with an empty string turns whatever type the field has into a String.
            return settingData.getInitIndexEntity().getDefault_feedback_direct() + "";
        }
        return "";
    }

    /**
     * 个人中心开关 0关闭 1开启
     * @return
     */
    public synchronized int getPackageShareStatus() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getPackage_share_status();
        }
        return 0;
    }

    /**
     * 默认发帖板块
     * @return
     */
    public synchronized String getDefaultFid() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fid() + "";
        }
        // Unlike most string getters, the fallback here is "0" rather than an empty string.
        return "0";
    }

    /**
     * 隐藏手机号
     * @return
     */
    public synchronized PhoneLimitEntity getPhoneLimit() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getPhone_limit();
        }
        // When no user info exists, a new empty PhoneLimitEntity is built on each call, so callers
        // get an object rather than null on this path.
        return new PhoneLimitEntity();
    }


    /**
     * 默认板块是否排序 1排序 0不排序
     * @return
     */
    public synchronized int getDefaultFidIsSort() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fid_issort();
        }
        return 0;
    }

    /**
     * 发布功能开关 2匿名发布 1常规发布
     * @return
     */
    public synchronized int getPublishMode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getPublish_mode();
        }
        return 0;
    }


    /**
     * 默认板块类型 0普通板块 1加密板块
     * @return
     */
    public synchronized String getDefaultFidType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fid_type() + "";
        }
        return "";
    }

    /**
     * 品质认证示例图片
     * @return
     */
    public synchronized List<String> getQualityCertImages() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getQuality_cert_images();
        }
        // A fresh list on each fallback call, so a caller that changes it affects nothing shared.
        return new ArrayList<String>();
    }

    /**
     * 默认发帖板块名称
     * @return
     */
    public synchronized String getDefaultFname() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fname() + "";
        }
        return "";
    }

    /**
     * 查看排名
     * @return
     */
    public synchronized String getRedPackageRankUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRed_package_rank_url();
        }
        return "";
    }

    /**
     * 默认国家
     * @return
     */
    public synchronized String getDefaultNationalCountry() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_national_country();
        }
        return "";
    }

    /**
     *  开启第三方登录开关 0关闭登录 1开启旧版登录 2开启新版登录
     * @return
     */
    public synchronized int getRegisterType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRegister_type();
        }
        // The fallback is 1, not 0, so code reading this before data loads behaves as if the value
        // were 1.
        return 1;
    }

    /**
     * 默认国家码
     * @return
     */
    public synchronized String getDefaultNationalPrefix() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_national_prefix();
        }
        return "";
    }


    /**
     * 改名说明
     * @return
     */
    public synchronized String getRenameCardUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRename_card_url() + "";
        }
        return "";
    }



    /**
     * 帖子是否允许转发
     * @return
     */
    public synchronized int getEnableRetweet() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getEnable_retweet();
        }
        return 0;
    }

    /**
     * 禁言提示
     * @return
     */
    public synchronized String getReplyBanTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getReply_ban_tip();
        }
        return "";
    }

    /**
     * 回复是否允许转发
     * @return
     */
    public synchronized int getEnableRetweetReply() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getEnable_retweet_reply();
        }
        return 0;
    }

    /**
     * 密码找回说明
     * @return
     */
    public synchronized String getRetrievePasswordTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRetrieve_password_tip();
        }
        return "";
    }

    /**
     * 分享外链是否允许转发
     * @return
     */
    public synchronized int getEnableRetweetShare() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getEnable_retweet_share();
        }
        return 0;
    }

    /**
     * 帖子转发样式
     * @return
     */
    public synchronized int getRetweetStyle() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRetweet_style();
        }
        // Falls back to 1 when no data has loaded.
        return 1;
    }

    /**
     * 人脸识别权限
     * @return
     */
    public synchronized UserInfoEntity.FaceAuthLimitEntity getFaceAuthLimit() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getFace_auth_limit();
        }
        // Returns null when no user info exists, so callers must check before using the result.
        return null;
    }


    /**
     * 搜索模式
     * @return
     */
    public synchronized int getSearchMode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSearch_mode();
        }
        // Falls back to 1 when no data has loaded.
        return 1;
    }


    /**
     * 推荐 默认展示 位置:1话题,2精选,3关注
     * @return
     */
    public synchronized int getFollowFeedRecommend() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getFollow_feed_recommend();
        }
        return 0;
    }

    /**
     * 搜索地址（字符串拼接形式）
     * @return
     */
    public synchronized String getSearchUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSearch_url() + "";
        }
        return "";
    }

    /**
     * 封禁原因
     * @return
     */
    public synchronized String getForbidReason() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getForbid_reason();
        }
        return "";
    }

    /**
     * 搜索地址
     * @return
     */
    public synchronized String getSearchUrlString() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSearch_url();
        }
        return "";
    }


    /**
     * 禁用视频配置
     * @return
     */
    public synchronized InitIndexEntity.ForbidVideoBean getForbidVideo() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getForbid_video();
        }
        // Returns null when no init data exists, so callers must check before using the result.
        return null;
    }

    public synchronized int getSelfSelect() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSelf_select();
        }
        return 0;
    }

    /**
     * 手机论坛图片压缩率0-1
     * @return
     */
    public synchronized String getForumCompressRate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getForum_compress_rate();
        }
        // The rate comes back as text. With no data, callers get "0.8" and must parse it
        // themselves.
        return "0.8";
    }

    /**
     * 高级设置
     * @return
     */
    public synchronized String getSettingMode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSetting_mode() + "";
        }
        return "";
    }

    /**
     * 积分名称
     * @return
     */
    public synchronized String getGoldName() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getGold_name() + "";
        }
        return "";
    }

    /**
     * 分享语
     * @return
     */
    public synchronized String getShareWord() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_word();
        }
        return "";
    }

    /**
     * "积分充值方式"的url
     * @return
     */
    public synchronized String getGoldUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getGold_url() + "";
        }
        return "";
    }

    /**
     * 分享时自定义host
     * @return
     */
    public synchronized String getShareHost() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_host();
        }
        return "";
    }

    /**
     * 回复引导提示语
     * @return
     */
    public synchronized String getGuideReplyTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getGuide_reply_tip();
        }
        return "";
    }

    /**
     * 分享摇一摇广告位
     * @return
     */
    public synchronized List<QfAdEntity> getShareLayerTopAd() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_layer_top_ad();
        }
        // Returns null when no init data exists, so callers must check before using the result.
        return null;
    }

    /**
     * H5授权列表
     * @return
     */
    public synchronized List<InitIndexEntity.H5Auth> getH5Auth() {
        // Checks the list itself as well, so this getter never returns null: missing data or a
        // null list both give a new empty list.
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getH5_auth() != null) {
            return settingData.getInitIndexEntity().getH5_auth();
        }
        return new ArrayList<>();
    }

    /**
     * 发帖推送提示语
     * @return
     */
    public synchronized String getSidePushTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSide_push_tip();
        }
        return "";
    }

    /**
     * dns负载均衡域名-ip
     * @return
     */
    public synchronized List<InitIndexEntity.HappyDnsEntity> getHappyDnsIp() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHappy_dns_ip();
        }
        // The fallback is an empty list, but when init data exists the field is returned exactly
        // as stored.
        return new ArrayList<>();
    }

    /**
     * 手机话题图片压缩率0-1
     * @return
     */
    public synchronized String getSideCompressRate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSide_compress_rate();
        }
        // The rate comes back as text, with a fallback of "0.8" when no data has loaded.
        return "0.8";
    }

    /**
     * 劫持域名列表
     * @return
     */
    public synchronized List<String> getHijackHosts() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHijack_hosts();
        }
        // Returns null when no init data exists, so callers must check before using the result.
        return null;
    }

    /**
     * 站点灰度
     * @return
     */
    public synchronized int getSiteGray() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSite_gray();
        }
        return 0;
    }

    /**
     * 首页引导登录 0不引导 1弹框 2一角
     * @return
     */
    public synchronized int getHomeGuideLogin() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHome_guide_login();
        }
        return 0;
    }

    /**
     * 启动页广告回访
     * @return
     */
    public synchronized int getStartAdShowAgain() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getStart_ad_show_again();
        }
        return 0;
    }

    /**
     * 图片请求referer
     * @return
     */
    public synchronized String getImgReferer() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getImg_referer();
        }
        return "";
    }

    /**
     * 启动页广告回访时间
     * @return
     */
    public synchronized int getStartAdShowAgainTime() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getStart_ad_show_again_time();
        }
        return 0;
    }

    /**
     * 绑定手机页隐藏登录 默认关
     * @return
     */
    public synchronized int getInReview() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getIn_review();
        }
        return 0;
    }

    /**
     * 圈子启动页广告回访时间
     * @return
     */
    public long getSubjectStartAdShowAgainTime() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            // The stored value is in seconds and is multiplied by 1000, so 300 becomes 300,000 ms.
            // The fallback 5 × 60 × 1000 is also 300,000 ms.
            return settingData.getInitIndexEntity().getSubject_start_ad_show_again_time() * 1000;
        }
        return 5 * 60 * 1000;
    }

    /**
     * 显示拨打电话 1显示 0不显示
     * @return
     */
    public synchronized int getInformationIsShowCall() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getInformation_is_show_call();
        }
        return 0;
    }

    /**
     * 板块标签个数限制
     * @return
     */
    public synchronized int getTagLimit() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTag_limit();
        }
        return 0;
    }

    /**
     * 青少年模式 显隐（默认开启） 0开启 1关闭
     *
     * @return
     */
    public synchronized int getTeenModeShowType() {
        // With init data present, the live value wins. Otherwise the value applySettings last
        // saved under the same key is used, which may come from an earlier launch.
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTeen_mode_show_type();
        }
        MMKV mmkv = MMKV.defaultMMKV();
        // Reads 0 when applySettings has never stored this key.
        return mmkv.getInt("teen_mode_show_type", 0);
    }

    /**
     * 允许修改名字 0否 1是
     * @return
     */
    public synchronized int getIsOpenRename() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getIs_open_rename();
        }
        return 0;
    }

    /**
     * 青少年模式 板块id
     *
     * @return
     */
    public synchronized int getTeenModeSubjectId() {
        // Same pattern as the teen-mode show type: live value first, then the value stored in MMKV
        // by applySettings, then 0.
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTeen_mode_subject_id();
        }
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getInt("subject_id", 0);
    }

    /**
     * 0普通用户 1高级管理员 2管理员
     * @return
     */
    public synchronized int getIsAdmin() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_admin();
        }
        return 0;
    }

    /**
     * 第三方token
     * @return
     */
    public synchronized String getThirdAppToken() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getThird_app_token();
        }
        return "";
    }

    /**
     * 是否为企业用户 0否 1是
     * @return
     */
    public synchronized int getIsEnterprise() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_enterprise();
        }
        return 0;
    }


    /**
     * 帖子是否必须有标题 0否 1是
     * @return
     */
    public synchronized int getTitleMust() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTitle_must();
        }
        return 0;
    }

    /**
     * 封禁 0否 1是
     * @return
     */
    public synchronized int getIsForbid() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_forbid();
        }
        return 0;
    }




    /**
     * 日批账号id
     * @return
     */
    public synchronized String getTodayHotAccount() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getToday_hot_account();
        }
        return "";
    }
    /**
     * 参加见面会 0否 1是
     * @return
     */
    public synchronized int getIsJoinMeet() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_join_meet();
        }
        return 0;
    }

    /**
     * 注册登录方式:1邮箱,2QQ,3微信注册,4微信登录,5易盾安全注册, 6易盾安全登录,7 微博注册,8微博登录,9苹果登录,10手机注册,11手机登录
     * @return
     */
    public synchronized String getUmengLoginNum() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getUmeng_login_num() + "";
        }
        return "";
    }

    /**
     * 是否可见助手页
     * @return
     */
    public synchronized boolean getIsService() {
        // Returns false when no user info has loaded.
        if (settingData != null && settingData.getUserInfoEntity() != null){
            return settingData.getUserInfoEntity().getIs_service();
        }
        return false;
    }


    /**
     * Returns false regardless of the settings data.
     */
    public synchronized boolean isLegacyFlagDisabled() {
        return false;
    }

    /**
     * Listeners stay registered until removeListener is called, and each one is called on every
     * applySettings.
     */
    public void addListener(@NonNull SettingsListener listener) {
        listeners.add(listener);
    }

    /**
     * 交友服务来源: 0Tinode, 1小助手, 2 橙车到人
     * @return
     */
    public synchronized int getJiaoyouMatchmakerType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getJiaoyou_matchmaker_type();
        }
        return 0;
    }

    /**
     * 视频项目拍摄视频时长最大限制(秒)
     * @return
     */
    public synchronized int getVideoTimeMax() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getVideo_time_max();
        }
        return 0;
    }

    /**
     * 0回复不可点赞 1回复可点赞
     * @return
     */
    public synchronized int getAllowReplyLikeBan() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_reply_like_ban();
        }
        return 0;
    }

    /**
     * 红娘服务客服的头像
     * @return
     */
    public synchronized String getMatchmakerServiceAvatar() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_service_avatar();
        }
        return "";
    }

    /**
     * 视频播放模式(0单屏播放器 X5内核 1:自研发播放器sdk 2:b站小窗开源mpv 3:IJKPlayer)
     * @return
     */
    public synchronized int getVideoPlayStyle() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getVideo_play_style();
        }
        return 0;
    }

    /**
     * 清空user数据
     */
    public synchronized void clearUserInfo() {
        // Only the user part is dropped; the init-index part stays. isSessionReady then returns
        // false, which makes the next loadSettings go to the network.
        if (settingData != null) {
            settingData.setUserInfoEntity(null);
        }
        //清空七牛缓存
        QiNiuTokenProvider.Companion.clearCache();
    }

    /**
     * 红娘服务客服的uid
     * @return
     */
    public synchronized int getMatchmakerServiceUid() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_service_uid();
        }
        return 0;
    }

    /**
     * 挖矿公告url
     * @return
     */
    public synchronized String getWalletNoticeUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getWallet_notice_url()+"";
        }
        return "";
    }

    /**
     * 清空所有数据
     */
    public synchronized void clearSettings() {
        // Drops both parts but keeps the settings object itself. Unlike clearUserInfo, it leaves
        // the Qiniu token cache alone.
        if (settingData != null) {
            settingData.setInitIndexEntity(null);
            settingData.setUserInfoEntity(null);
        }
    }

    /**
     * 红娘服务客服的用户名
     * @return
     */
    public synchronized String getMatchmakerServiceUsername() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_service_username();
        }
        return "";
    }

    /**
     * 认证后返回接口中的WapToken值
     * @return
     */
    public synchronized String getWapToken2() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getWapToken();
        }
        return "";
    }

    /**
     * admin_uid:管理员uid
     * @return
     */
    public synchronized int getAdminUid() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_uid();
        }
        return 0;
    }

    /**
     * 分享摇一摇广告间隔时间（小时 默认24小时）
     * @return
     */
    public long getLayerAdShowAgainTime() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            // Hours are turned into milliseconds, so 24 becomes 24 × 3,600,000 = 86,400,000 ms,
            // the same as the fallback below.
            return settingData.getInitIndexEntity().getLayer_ad_show_again_time() * 60 * 60 * 1000;
        }
        return 24 * 60 * 60 * 1000;
    }

    /**
     * 白名单跳转
     * @return
     */
    public synchronized List<InitIndexEntity.WhiteDomain.Confirm> getWhiteDomainConfirms() {
        // The white_domain block must exist too; if it does not, a new empty list is returned
        // instead of reading from it.
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null) {
            return settingData.getInitIndexEntity().getWhite_domain().getConfirm();
        }
        return new ArrayList<>();
    }

    /**
     * admin_easemob_account:管理员环信账号
     * @return
     */
    public synchronized String getAdminEasemobAccount() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_easemob_account();
        }
        return "";
    }

    /**
     * 登录状态 0未登录 1登录
     * @return
     */
    public synchronized int getLoginStatus() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getLogin_status();
        }
        return 0;
    }

    /**
     * 白名单拦截
     * @return
     */
    public synchronized List<String> getWhiteDomainSilence() {
        // Same guard as the confirm list: a missing white_domain block gives a new empty list.
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null) {
            return settingData.getInitIndexEntity().getWhite_domain().getSilence();
        }
        return new ArrayList<>();
    }

    /**
     * admin_icon:管理员头像地址
     * @return
     */
    public synchronized String getAdminIcon() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_icon();
        }
        return "";
    }

    /**
     * 客服微信号
     * @return
     */
    public synchronized String getMatchmakerWechatAccount() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_wechat_account();
        }
        return "";
    }

    /**
     * 会话准备好了
     * @return
     */
    public synchronized boolean isSessionReady() {
        // True only when every one of these holds: both parts are present, both tokens are
        // non-empty, and white_domain exists. loadSettings uses this to skip the network.
        if (settingData != null && settingData.getInitIndexEntity() != null
                && settingData.getUserInfoEntity() != null && !TextUtils.isEmpty(settingData.getUserInfoEntity().getThird_app_token())
                && !TextUtils.isEmpty(settingData.getUserInfoEntity().getWapToken()) && settingData.getInitIndexEntity().getWhite_domain() != null) {
            return true;
        }
        return false;
    }

    /**
     * admin_username:管理员姓名
     * @return
     */
    public synchronized String getAdminUsername() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_username();
        }
        return "";
    }

    /**
     * 客服微信二维码
     * @return
     */
    public synchronized String getMatchmakerWechatQrcode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_wechat_qrcorde();
        }
        return "";
    }

    /**
     * 海报分享开关 0关闭 1开启
     * @return
     */
    public boolean isSharePosterOpen() {
        // Only the value 1 counts as open; any other value, or missing data, gives false.
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_share_poster()==1;
        }
        return false;
    }

    /**
     * 被拦截和强制确认的链接
     * @return
     */
    public synchronized List<String> getSilencedAndConfirmedDomains() {
        // Joins the silence list with those confirm domains the current user has already accepted.
        // For example, silence [a], confirm [b, c] and stored set {c} give [a, c]. Duplicates are
        // not removed.
        List<String> result = new ArrayList<>();
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null &&
                settingData.getInitIndexEntity().getWhite_domain().getSilence() != null) {
            result.addAll(settingData.getInitIndexEntity().getWhite_domain().getSilence());
        }
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null &&
                settingData.getInitIndexEntity().getWhite_domain().getConfirm() != null) {
            // The key includes the current uid, so each user keeps a separate set of accepted
            // domains. A missing key reads as an empty set, which adds no confirm domains.
            Set<String> confirmedDomains = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + UserDataManager.getInstance().getUid(), new HashSet<>());//已经点击过确定的弹框
            for (InitIndexEntity.WhiteDomain.Confirm domain : settingData.getInitIndexEntity().getWhite_domain().getConfirm()) {
                // Confirm domains the user has not accepted yet are left out of the result.
                if (confirmedDomains.contains(domain.getDomain())) {
                    result.add(domain.getDomain());
                }
            }
        }
        return result;
    }

    /**
     * gif图发送失败原因
     * @return
     */
    public synchronized String getGifTooLargeMessage() {
        // The float is formatted by string concatenation, so the 3f fallback shows as 3.0 in the
        // message.
        return "无法发送超过" + getImgCompressMaxFilesize() + "MB的Gif图片，请重新选择";
    }

    /**
     * 开启雷达功能
     * @return
     */
    public synchronized int getOpenRadar() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_radar();
        }
        return 0;
    }

    /**
     * 圈子删除按钮是否显示
     * @return
     */
    public synchronized int getAllowSideDelete() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_side_delete();
        }
        return 1;
    }

    /**
     * 图片压缩阈值（大于这个值压缩）
     * @return
     */
    public synchronized float getImgCompressMaxFilesize() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getImg_compress_max_filesize();
        }
        // A fallback of 3 (read as MB by the GIF message) when no init data has loaded.
        return 3f;
    }

    /**
     * 圈子发布成功后是否可以 1可以， 0不可以
     * @return
     */
    public synchronized boolean isFloorPublishDigFace() {
        // Unlike most getters, missing data gives true here, and loaded data gives true only when
        // the field is 1.
        if (settingData == null || settingData.getInitIndexEntity() == null){
            return true;
        }
        return settingData.getInitIndexEntity().getIs_floor_publish_digFace() == 1;
    }

    /**
     * 楼层删除按钮是否显示
     * @return
     */
    public synchronized int getAllowSideLouReplyDelete() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_side_lou_reply_delete();
        }
        // Falls back to 1 when no user info has loaded.
        return 1;
    }

    /**
     * 视频上传阈值（大于这个值弹toast）
     * @return
     */
    public synchronized int getVideoUploadMaxFilesize() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getVideo_upload_max_filesize();
        }
        // Falls back to 1024 (read as MB by getVideoTooLargeMessage) when no data has loaded.
        return 1024;
    }

    /**
     * 开启dns负载均衡 1开0关
     * @return
     */
    public synchronized int getOpenHappyDns() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_happy_dns();
        }
        return 0;
    }

    /**
     * 圈子点赞列表删除按钮是否显示
     * @return
     */
    public synchronized int getAllowSideReplyDelete() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_side_reply_delete();
        }
        return 1;
    }

    /**
     * 视频发送失败原因
     * @return
     */
    public synchronized String getVideoTooLargeMessage() {
        // Limits under 1024 are shown in MB. From 1024 up the limit is shown in GB, rounded
        // half-up to two places: 1536 gives 1.50 and the fallback 1024 gives 1.00.
        if (getVideoUploadMaxFilesize() < 1024) {
            return "无法发送超过" + getVideoUploadMaxFilesize() + "MB的原视频，请重新选择";
        } else {
            return "无法发送超过" + new BigDecimal((getVideoUploadMaxFilesize() / 1024f)).setScale(2, RoundingMode.HALF_UP).toString() + "GB的原视频，请重新选择";
        }
    }

    /**
     * Removes the listener by equals; nothing happens if it was never added.
     */
    public void removeListener(@NonNull SettingsListener listener) {
        listeners.remove(listener);
    }


    /**
     * 动态删除按钮是否显示
     * @return
     */
    public synchronized int getAllowSideThreadDelete() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_side_thread_delete();
        }
        return 1;
    }

    /**
     * 开启悬赏功能
     * @return
     */
    public synchronized int getOpenReward() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_reward();
        }
        return 0;
    }

    /**
     * 设置第三方token
     */
    public synchronized void setThirdAppToken(String third_app_token) {
        // Does nothing when no user info exists, so the token is not kept for a later load.
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            settingData.getUserInfoEntity().setThird_app_token(third_app_token);
        }
    }

    // ====================控制加载======================
    public final void loadSettings() {
        // Check if login is already successful and settings data exists
        if (isSessionReady()) {
            // Fast path: reports success from data already held, without a request and without
            // touching isLoading.
            loadState.notifyResult(true);
            return;
        }

        // Start loading process
        synchronized (SettingsManager.class) {
            // A call made while a request is running returns here without calling notifyResult
            // itself. Only the running request reports through loadState.
            if (isLoading) {
                return;
            }
            // Set inside the lock and before subscribing, so a second caller entering the lock
            // sees it.
            isLoading = true;

            // zip waits for both requests and combines them only when each has produced a value.
            // Each request goes through the scheduler and response transformers, which yield the
            // two entity types the combiner takes.
            Observable.zip(ApiClient.getInstance()
                    .createRxService(InitApi.class)
                    .getInitIndex()
                    .compose(SchedulerTransformer.create())
                    .compose(ResponseTransformer.create()), ApiClient.getInstance()
                    .createRxService(UserApi.class)
                    .getUserInfo(RequestParamsHelper.INSTANCE.getParam())
                    .compose(SchedulerTransformer.create())
                    .compose(ResponseTransformer.create()), new BiFunction<InitIndexEntity, UserInfoEntity, BaseSettingDataEntity>() {
                @Override
                public BaseSettingDataEntity apply(InitIndexEntity initIndexEntity, UserInfoEntity userInfoEntity) throws Exception {
                    // Builds a temporary holder for the pair. onSuccess copies its parts into the
                    // shared object through applySettings rather than storing this holder.
                    BaseSettingDataEntity fullDataEntity = new BaseSettingDataEntity();
                    fullDataEntity.setInitIndexEntity(initIndexEntity);
                    fullDataEntity.setUserInfoEntity(userInfoEntity);
                    return fullDataEntity;
                }
            }).subscribe(new BaseObserver<BaseSettingDataEntity>() {
                @Override
                public void onSuccess(BaseSettingDataEntity baseSettingDataEntity) {
                    LogUtils.debug("hihihi-->" + "onSuccess");
                    // Makes sure a shared object exists before applySettings writes into it.
                    if (getSettingData() == null) {
                        setSettingData(new BaseSettingDataEntity());
                    }
                    // Stores only the parts that are non-null, then notifies listeners and
                    // refreshes the stored image Referer and MMKV values.
                    applySettings(baseSettingDataEntity.getInitIndexEntity(), baseSettingDataEntity.getUserInfoEntity());
                    // Runs after applySettings, so callbacks already see the new data.
                    loadState.notifyResult(true);
                    //只有在登录状态下才获取用户数据
                    if (baseSettingDataEntity.getUserInfoEntity().getLogin_status() == 1) {
                        // fetchUserData also needs needsRefresh to be true, so this sends a
                        // request only after an expiry in refreshIfExpired.
                        fetchUserData();
                    }
                    // Keeps the latest search mode in PrefStore, separate from the in-memory
                    // settings.
                    PrefStore.getInstance().putInt("last_search_mode", baseSettingDataEntity.getInitIndexEntity().getSearch_mode());
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int retCode) {
                    // A non-success response code reports false. The stored settings are left as
                    // they were.
                    loadState.notifyResult(false);
                }

                @Override
                public void onFail(Throwable e, int errCode) {
                    // A failed request reports false. The stored settings are left as they were.
                    loadState.notifyResult(false);
                }

                @Override
                public void onAfter() {
                    // Clearing the flag here lets a later loadSettings call start a new request.
                    setLoading(false);
                }
            });
        }
    }
    public synchronized int getOpenBuyGold() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_buy_gold();
        }
        return 0;
    }
    /**
     * 设置是否使用X5内核
     *
     */
    public synchronized void setUseX5Core(boolean use_x5_core) {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            // The flag is stored as 1 or 0 in the init part, and only when that part exists.
            settingData.getInitIndexEntity().setUse_x5_core(use_x5_core ? 1 : 0);
        }
    }
    /**

     * 帖子，手机晒图上传上限，默认20张
     *
     */
    public synchronized int getBbsUploadNum() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getBbs_upload_num();
        }
        // A default of 20 when no init data has loaded.
        return 20;
    }
    /**
     * 手机隐藏海报功能开关
     * 0关闭 1开启
     */
    public boolean isHidePosterContentOpen() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            // Only the value 1 counts as open; missing data gives false.
            return settingData.getInitIndexEntity().getOpen_hide_poster_content() == 1;
        }
        return false;
    }

    /**
     * 应用设置更改
     * @param initIndexEntity
     * @param userInfoEntity
     */
    public void applySettings(@Nullable final InitIndexEntity initIndexEntity, @Nullable final UserInfoEntity userInfoEntity) {
        // Stores the data first so listeners get the updated object. A null argument leaves the
        // matching part as it was, and listeners are still notified.
        updateInitIndex(initIndexEntity);
        updateUserInfo(userInfoEntity);
        for (SettingsListener listener : listeners) {
            listener.onSettingsApplied(settingData);
        }
        if (initIndexEntity != null) {
            String img_referer = initIndexEntity.getImg_referer();
            // The Referer header is set only for a non-empty value; otherwise any earlier header
            // value stays.
            if (!TextUtils.isEmpty(img_referer)) {
                ImageRequestHeaders.INSTANCE.getHeaders().put("Referer", img_referer);
            }
            // Writes these keys to MMKV. The teen-mode getters read them back when no init data is
            // loaded.
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.putInt("is_grey", initIndexEntity.getSite_gray());
            mmkv.putInt("teen_mode_show_type", initIndexEntity.getTeen_mode_show_type());
            mmkv.putInt("subject_id", initIndexEntity.getTeen_mode_subject_id());
        }
    }
    /* 帖子上传提示
     *在新增发帖提示按钮的tip
     */
    public synchronized String getBbsPostTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getBbs_post_tip();
        }
        return "";
    }
    /**
     * 1:开启查看高级模式
     */
    public synchronized int getOpenJiaoyouAdvanced() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_jiaoyou_advanced();
        }
        return 0;
    }
    /**
     * 更新首页数据
     */

    public void updateInitIndex(InitIndexEntity initIndexEntity) {
        // Creates the shared object on demand. A null argument never erases the stored part, so
        // clearing goes through clearUserInfo or clearSettings instead.
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();
        }
        if (initIndexEntity != null) {
            settingData.setInitIndexEntity(initIndexEntity);
        }

    }
    /**
     * 开启创建群聊功能
     */

    public synchronized int getChatGroupCreate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getChat_group_create();
        }
        return 0;
    }


    /**
     * 开启国家化
     */
    public synchronized int getOpenNational() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_national();
        }
        return 0;
    }

    /**
     * 更新用户数据
     */
    public void updateUserInfo(UserInfoEntity userInfoEntity) {
        // Same rule as updateInitIndex: create the object if needed, and replace the user part
        // only with a non-null value.
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();
        }
        if (userInfoEntity != null) {
            settingData.setUserInfoEntity(userInfoEntity);
        }
    }
    /**
     * 站点关闭公告
     */
    public synchronized String getCloseSiteTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getClose_site_tip();
        }
        return "";
    }

    /**
     * 开启支付
     */
    public synchronized int getOpenPay() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_pay();
        }
        return 0;
    }
    /**
     * 获取用户信息
     *
     */
    public final void fetchUserData() {
        // Skips the request unless refreshIfExpired has marked the data stale, so the user view is
        // fetched at most once per expiry.
        if (!needsRefresh) {
            return;
        }

        // Sends the request asynchronously through the plain (non-Rx) service. Results arrive in
        // the callback below.
        ApiClient.getInstance().createService(UserApi.class).getUserView(0)
                .enqueue(new BaseCallback<BaseEntity<UserDataEntity>>() {

                    @Override
                    public void onAfter() {
                        // Resets the stale mark when the request ends, so another fetch waits for
                        // the next expiry in refreshIfExpired.
                        setNeedsRefresh(false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> t, int ret) {
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        UserDataEntity userDataEntity = entity.getData();
                        // When avatar verification is flagged as 1, the old avatar is saved in
                        // place of the new one.
                        if (entity.getData().getIs_avatar_verify() == 1) {
                            //头像验证
                            userDataEntity.setAvatar(userDataEntity.getOld_avatar());
                        }
                        // The comparison runs before saveUserData overwrites the stored avatar.
                        // getAvatar() is assumed non-null here, and a null would throw. The update
                        // event is posted only when the avatar changed.
                        boolean sameAvatar = userDataEntity.getAvatar().equals(UserDataManager.getInstance().getAvatar());
                        //存入用户数据
                        UserDataManager.getInstance().saveUserData(userDataEntity);

                        if (!sameAvatar) {
                            EventHelper.post(new UpdateUserInfoEvent());
                        }

                    }

                    @Override
                    public void onFail(Response<BaseEntity<UserDataEntity>> response, Throwable t, int code) {
                    }

                });
    }

    /**
     * 圈子，手机发帖需要话题
     *
     * @return
     */
    public synchronized int getCreateSideNeedTag() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getCreate_side_need_tag();
        }
        return 0;
    }

    /**
     * 0关 1开
     *
     */
    public synchronized int getOpenPhoneReg() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_phone_reg();
        }
        // Falls back to 1 when no init data has loaded.
        return 1;
    }





    /**
     * 开启站点状态
     *
     */
    public synchronized int getOpenSite() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_site();
        }
        // Falls back to 1 when no init data has loaded.
        return 1;
    }

    /**
     * 加载设置；超过缓存时间时先清空用户数据并标记需要刷新用户信息。
     * @param callback 加载结果回调
     */
    public void refreshIfExpired(@NonNull LoadCallback callback) {
        // The callback is added before any check, so it is in place even when loadSettings takes
        // the fast path and reports at once.
        loadState.addCallback(callback);
        // For example, if lastRefreshTime is T, any call before T + 10,800,000 ms skips the
        // clearing and goes straight to loadSettings.
        if (System.currentTimeMillis() - lastRefreshTime > CACHE_EXPIRE_MS) {
            // Dropping the user part makes isSessionReady false, so loadSettings goes to the
            // network instead of the fast path.
            clearUserInfo();
            // The window restarts at the moment of clearing, not when the load completes.
            lastRefreshTime = System.currentTimeMillis();
            needsRefresh = true;
        }
        loadSettings();
    }


    /**
     * Called only from the observer's onAfter in loadSettings.
     */
    private void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Called only from the callback's onAfter in fetchUserData.
     */
    private void setNeedsRefresh(boolean refresh) {
        needsRefresh = refresh;
    }
    /**
     * Receives the shared settings object after each applySettings, whether or not either part
     * changed.
     */
    public interface SettingsListener {
        void onSettingsApplied(BaseSettingDataEntity settingData);
    }
}
