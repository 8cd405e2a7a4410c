/*
 * Holds the data part of the init/index answer: InitApi declares it as
 * BaseEntity<InitIndexEntity>, and ApiClient's services parse with Gson, which fills each private
 * field from the JSON key of the same name. Getters hand back the stored values unchanged, and
 * setUse_x5_core is the only setter. The static nested types stand for nested JSON objects, and
 * BaseSettingDataEntity carries an instance next to the user info.
 */
package com.qianfanyun.base.entity;

import java.util.List;

/**
 * The site settings that init/index answers.
 */
public class InitIndexEntity {
    /**
     * Each field name is the exact JSON key Gson matches, so renaming a field leaves it at its
     * default after parsing.
     */
    private String default_feedback_direct;
    /**
     * A key missing from the answer, or sent as JSON null, leaves an int field at 0, so code
     * cannot tell an absent setting from a real 0.
     */
    private int package_share_status;
    private int default_fid;
    private int default_fid_issort;
    private int publish_mode;
    private int default_fid_type;
    /**
     * Null when the key is absent; a JSON empty array gives an empty list instead.
     */
    private List<String> quality_cert_images;
    private String default_fname;
    private String red_package_rank_url;
    private String default_national_country;
    private int register_type;
    private String default_national_prefix;
    private String rename_card_url;
    private int enable_retweet;
    private String reply_ban_tip;
    private int enable_retweet_reply;
    private String retrieve_password_tip;
    private int enable_retweet_share;
    private int retweet_style;
    private int search_mode;
    private int follow_feed_recommend;
    private String search_url;
    /**
     * Gson builds a ForbidVideoBean for a JSON object here, but that class has no fields, so every
     * key inside the object is dropped.
     */
    private ForbidVideoBean forbid_video;
    private int self_select;
    /**
     * Kept as text; Gson also takes a JSON number here and stores its literal, so 0.8 becomes
     * "0.8", which callers must parse themselves.
     */
    private String forum_compress_rate;
    private int setting_mode;
    private String gold_name;
    private String share_word;
    private String gold_url;
    private String share_host;
    private String guide_reply_tip;
    /**
     * Each element is a QfAdEntity, which has no fields, so only the number of ads in the answer
     * survives parsing.
     */
    private List<QfAdEntity> share_layer_top_ad;
    /**
     * Like share_layer_top_ad, the elements are field-less types, so the list keeps one empty
     * object per JSON element and nothing else.
     */
    private List<H5Auth> h5_auth;
    private String side_push_tip;
    private List<HappyDnsEntity> happy_dns_ip;
    private String side_compress_rate;
    private List<String> hijack_hosts;
    private int site_gray;
    private int home_guide_login;
    private int start_ad_show_again;
    private String img_referer;
    private int start_ad_show_again_time;
    private int in_review;
    private int subject_start_ad_show_again_time;
    private int information_is_show_call;
    private int tag_limit;
    private int teen_mode_show_type;
    private int is_open_rename;
    private int teen_mode_subject_id;
    private int title_must;
    private String today_hot_account;
    private int umeng_login_num;
    private int jiaoyou_matchmaker_type;
    private String matchmaker_service_avatar;
    private int video_play_style;
    private int matchmaker_service_uid;
    private String wallet_notice_url;
    private String matchmaker_service_username;
    private int admin_uid;
    private int layer_ad_show_again_time;
    /**
     * A JSON object parsed into WhiteDomain; null when the key is absent.
     */
    private WhiteDomain white_domain;
    private String admin_easemob_account;
    private String admin_icon;
    private String matchmaker_wechat_account;
    private String admin_username;
    /**
     * The key keeps this exact spelling, and Gson matches it letter for letter, so the field name
     * must stay as written.
     */
    private String matchmaker_wechat_qrcorde;
    private int open_share_poster;
    private int open_radar;
    /**
     * The one float field: Gson reads the number as a double and narrows it, so 0.3 is kept as the
     * nearest float and no longer equals the double 0.3.
     */
    private float img_compress_max_filesize;
    /**
     * Mixed case is part of the key; Gson's default matching is case-sensitive, so a field named
     * is_floor_publish_digface would stay unfilled.
     */
    private int is_floor_publish_digFace;
    /**
     * Gson accepts 3.0 as 3 here, but 3.5 or anything past 2147483647 throws JsonSyntaxException
     * and fails the whole answer, as for every int field.
     */
    private int video_upload_max_filesize;
    private int open_happy_dns;
    private int open_reward;
    private int open_buy_gold;
    private int bbs_upload_num;
    private int open_hide_poster_content;
    private String bbs_post_tip;
    private int open_jiaoyou_advanced;
    private int chat_group_create;
    private int open_national;
    private String close_site_tip;
    private int open_pay;
    private int create_side_need_tag;
    private int open_phone_reg;
    private int open_site;
    private int use_x5_core;

    public String getDefault_feedback_direct() {
        return default_feedback_direct;
    }

    public int getPackage_share_status() {
        return package_share_status;
    }

    public int getDefault_fid() {
        return default_fid;
    }

    public int getDefault_fid_issort() {
        return default_fid_issort;
    }

    public int getPublish_mode() {
        return publish_mode;
    }

    public int getDefault_fid_type() {
        return default_fid_type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes what every
     * later reader of this object sees.
     */
    public List<String> getQuality_cert_images() {
        return quality_cert_images;
    }

    public String getDefault_fname() {
        return default_fname;
    }

    public String getRed_package_rank_url() {
        return red_package_rank_url;
    }

    public String getDefault_national_country() {
        return default_national_country;
    }

    public int getRegister_type() {
        return register_type;
    }

    public String getDefault_national_prefix() {
        return default_national_prefix;
    }

    public String getRename_card_url() {
        return rename_card_url;
    }

    public int getEnable_retweet() {
        return enable_retweet;
    }

    public String getReply_ban_tip() {
        return reply_ban_tip;
    }

    public int getEnable_retweet_reply() {
        return enable_retweet_reply;
    }

    public String getRetrieve_password_tip() {
        return retrieve_password_tip;
    }

    public int getEnable_retweet_share() {
        return enable_retweet_share;
    }

    public int getRetweet_style() {
        return retweet_style;
    }

    public int getSearch_mode() {
        return search_mode;
    }

    public int getFollow_feed_recommend() {
        return follow_feed_recommend;
    }

    public String getSearch_url() {
        return search_url;
    }

    /**
     * Returns null when forbid_video was absent; a present object still has no readable content.
     */
    public ForbidVideoBean getForbid_video() {
        return forbid_video;
    }

    public int getSelf_select() {
        return self_select;
    }

    public String getForum_compress_rate() {
        return forum_compress_rate;
    }

    public int getSetting_mode() {
        return setting_mode;
    }

    public String getGold_name() {
        return gold_name;
    }

    public String getShare_word() {
        return share_word;
    }

    public String getGold_url() {
        return gold_url;
    }

    public String getShare_host() {
        return share_host;
    }

    public String getGuide_reply_tip() {
        return guide_reply_tip;
    }

    public List<QfAdEntity> getShare_layer_top_ad() {
        return share_layer_top_ad;
    }

    public List<H5Auth> getH5_auth() {
        return h5_auth;
    }

    public String getSide_push_tip() {
        return side_push_tip;
    }

    public List<HappyDnsEntity> getHappy_dns_ip() {
        return happy_dns_ip;
    }

    public String getSide_compress_rate() {
        return side_compress_rate;
    }

    public List<String> getHijack_hosts() {
        return hijack_hosts;
    }

    public int getSite_gray() {
        return site_gray;
    }

    public int getHome_guide_login() {
        return home_guide_login;
    }

    public int getStart_ad_show_again() {
        return start_ad_show_again;
    }

    public String getImg_referer() {
        return img_referer;
    }

    public int getStart_ad_show_again_time() {
        return start_ad_show_again_time;
    }

    public int getIn_review() {
        return in_review;
    }

    public int getSubject_start_ad_show_again_time() {
        return subject_start_ad_show_again_time;
    }

    public int getInformation_is_show_call() {
        return information_is_show_call;
    }

    public int getTag_limit() {
        return tag_limit;
    }

    public int getTeen_mode_show_type() {
        return teen_mode_show_type;
    }

    public int getIs_open_rename() {
        return is_open_rename;
    }

    public int getTeen_mode_subject_id() {
        return teen_mode_subject_id;
    }

    public int getTitle_must() {
        return title_must;
    }

    public String getToday_hot_account() {
        return today_hot_account;
    }

    public int getUmeng_login_num() {
        return umeng_login_num;
    }

    public int getJiaoyou_matchmaker_type() {
        return jiaoyou_matchmaker_type;
    }

    public String getMatchmaker_service_avatar() {
        return matchmaker_service_avatar;
    }

    public int getVideo_play_style() {
        return video_play_style;
    }

    public int getMatchmaker_service_uid() {
        return matchmaker_service_uid;
    }

    public String getWallet_notice_url() {
        return wallet_notice_url;
    }

    public String getMatchmaker_service_username() {
        return matchmaker_service_username;
    }

    public int getAdmin_uid() {
        return admin_uid;
    }

    public int getLayer_ad_show_again_time() {
        return layer_ad_show_again_time;
    }

    /**
     * Returns null when white_domain was absent, so callers must check before reading confirm or
     * silence.
     */
    public WhiteDomain getWhite_domain() {
        return white_domain;
    }

    public String getAdmin_easemob_account() {
        return admin_easemob_account;
    }

    public String getAdmin_icon() {
        return admin_icon;
    }

    public String getMatchmaker_wechat_account() {
        return matchmaker_wechat_account;
    }

    public String getAdmin_username() {
        return admin_username;
    }

    public String getMatchmaker_wechat_qrcorde() {
        return matchmaker_wechat_qrcorde;
    }

    public int getOpen_share_poster() {
        return open_share_poster;
    }

    public int getOpen_radar() {
        return open_radar;
    }

    /**
     * Returns the narrowed float; widening it to double gives a value that differs from a double
     * literal with the same digits.
     */
    public float getImg_compress_max_filesize() {
        return img_compress_max_filesize;
    }

    public int getIs_floor_publish_digFace() {
        return is_floor_publish_digFace;
    }

    public int getVideo_upload_max_filesize() {
        return video_upload_max_filesize;
    }

    public int getOpen_happy_dns() {
        return open_happy_dns;
    }

    public int getOpen_reward() {
        return open_reward;
    }

    public int getOpen_buy_gold() {
        return open_buy_gold;
    }

    public int getBbs_upload_num() {
        return bbs_upload_num;
    }

    public int getOpen_hide_poster_content() {
        return open_hide_poster_content;
    }

    public String getBbs_post_tip() {
        return bbs_post_tip;
    }

    public int getOpen_jiaoyou_advanced() {
        return open_jiaoyou_advanced;
    }

    public int getChat_group_create() {
        return chat_group_create;
    }

    public int getOpen_national() {
        return open_national;
    }

    public String getClose_site_tip() {
        return close_site_tip;
    }

    public int getOpen_pay() {
        return open_pay;
    }

    public int getCreate_side_need_tag() {
        return create_side_need_tag;
    }

    public int getOpen_phone_reg() {
        return open_phone_reg;
    }

    public int getOpen_site() {
        return open_site;
    }

    /**
     * The only setter here, letting code override the value Gson parsed; the change affects only
     * this instance.
     */
    public void setUse_x5_core(int use_x5_core) {
        this.use_x5_core = use_x5_core;
    }

    /**
     * Declares no fields or constructor, so the default constructor is what Gson uses to create
     * it.
     */
    public static class ForbidVideoBean {
    }

    public static class H5Auth {
    }

    public static class HappyDnsEntity {
    }

    /**
     * Holds the two lists of the white_domain object: confirm as objects carrying a domain string,
     * silence as bare strings.
     */
    public static class WhiteDomain {
        /**
         * Each JSON element must be an object; a bare string here fails the parse, unlike in
         * silence.
         */
        private List<Confirm> confirm;
        private List<String> silence;

        /**
         * Either list may be null when its key is missing from white_domain.
         */
        public List<Confirm> getConfirm() {
            return confirm;
        }

        public List<String> getSilence() {
            return silence;
        }

        /**
         * Only the domain key of each element is kept; any other key in it is ignored.
         */
        public static class Confirm {
            private String domain;

            /**
             * Null when the element carried no domain key.
             */
            public String getDomain() {
                return domain;
            }
        }
    }
}
