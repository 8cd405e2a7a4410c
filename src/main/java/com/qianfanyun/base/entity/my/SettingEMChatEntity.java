/*
 * Holds nothing but an empty static nested class, SettingEMChatData, itself memberless.
 */
package com.qianfanyun.base.entity.my;

public class SettingEMChatEntity {
    public static class SettingEMChatData {
    }
}
