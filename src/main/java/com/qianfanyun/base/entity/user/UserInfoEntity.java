/*
 * A data holder whose fields can be read only through getters; third_app_token is the single field
 * that also has a setter, so it is the one value callers can replace after the object is filled.
 */
package com.qianfanyun.base.entity.user;

/**
 * The signed-in user's info and limits that the user-info call answers.
 */
public class UserInfoEntity {
    /**
     * PhoneLimitEntity and FaceAuthLimitEntity declare no fields, so these two members carry no
     * data beyond being null or present.
     */
    private PhoneLimitEntity phone_limit;
    private FaceAuthLimitEntity face_auth_limit;
    private String forbid_reason;
    /**
     * The flags and limits here are ints that read 0 until filled, so an unfilled object looks
     * like one with every flag at 0.
     */
    private int is_admin;
    private String third_app_token;
    private int is_enterprise;
    private int is_forbid;
    private int is_join_meet;
    /**
     * The only boolean among these fields; it reads false until filled.
     */
    private boolean is_service;
    private int video_time_max;
    private int allow_reply_like_ban;
    private String wapToken;
    private int login_status;
    private int allow_side_delete;
    private int allow_side_lou_reply_delete;
    private int allow_side_reply_delete;
    private int allow_side_thread_delete;

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public FaceAuthLimitEntity getFace_auth_limit() {
        return face_auth_limit;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public int getAllow_reply_like_ban() {
        return allow_reply_like_ban;
    }

    public String getWapToken() {
        return wapToken;
    }

    public int getLogin_status() {
        return login_status;
    }

    public int getAllow_side_delete() {
        return allow_side_delete;
    }

    public int getAllow_side_lou_reply_delete() {
        return allow_side_lou_reply_delete;
    }

    public int getAllow_side_reply_delete() {
        return allow_side_reply_delete;
    }

    public int getAllow_side_thread_delete() {
        return allow_side_thread_delete;
    }

    /**
     * Replaces the token in this object only; nothing here sends it anywhere or stores it
     * elsewhere.
     */
    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public static class FaceAuthLimitEntity {
    }
}
