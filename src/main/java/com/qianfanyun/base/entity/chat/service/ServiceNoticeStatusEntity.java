/*
 * Holds nothing but an empty static nested class, DataEntity, itself memberless.
 */
package com.qianfanyun.base.entity.chat.service;

public class ServiceNoticeStatusEntity {
    public static class DataEntity {
    }
}
