/*
 * Holds nothing but an empty static nested class, DataBean, itself memberless.
 */
package com.qianfanyun.base.entity;

public class CheckChatPrivacyEntity {
    public static class DataBean {
    }
}
