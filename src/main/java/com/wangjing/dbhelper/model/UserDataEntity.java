/*
 * Of the four fields only avatar can be changed through a method; the others are read-only here
 * and hold 0 or null until something fills them.
 */
package com.wangjing.dbhelper.model;

/**
 * A user's data as user/view answers it.
 */
public class UserDataEntity {
    private int uid;
    private String avatar;
    private String old_avatar;
    private int is_avatar_verify;

    public int getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOld_avatar() {
        return old_avatar;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }
}
