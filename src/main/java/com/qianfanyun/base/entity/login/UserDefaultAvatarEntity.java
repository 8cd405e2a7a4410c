/*
 * Holds nothing but an empty static nested class, Data, itself memberless.
 */
package com.qianfanyun.base.entity.login;

public class UserDefaultAvatarEntity {
    public static class Data {
    }
}
