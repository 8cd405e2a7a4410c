/*
 * Holds nothing but an empty static nested class, DataEntity, itself memberless.
 */
package com.qianfanyun.base.entity.my;

public class ProfileEntity {
    public static class DataEntity {
    }
}
