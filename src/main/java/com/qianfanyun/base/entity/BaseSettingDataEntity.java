/*
 * Pairs an InitIndexEntity with a UserInfoEntity through plain getters and setters; each part
 * stays null until its setter runs, and a setter swaps the reference without copying.
 */
package com.qianfanyun.base.entity;

import com.qianfanyun.base.entity.user.UserInfoEntity;

/**
 * The site settings and the signed-in user's info, loaded together.
 */
public class BaseSettingDataEntity {
    private InitIndexEntity initIndexEntity;
    private UserInfoEntity userInfoEntity;

    public InitIndexEntity getInitIndexEntity() {
        return initIndexEntity;
    }

    public void setInitIndexEntity(InitIndexEntity initIndexEntity) {
        this.initIndexEntity = initIndexEntity;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }
}
