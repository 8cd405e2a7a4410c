/*
 * Holds nothing but an empty static nested class, Data, itself memberless.
 */
package com.qianfanyun.base.entity;

public class SettingPrivacyEntity {
    public static class Data {
    }
}
