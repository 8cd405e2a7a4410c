/*
 * Holds nothing but an empty static nested class, DataEntity, itself memberless.
 */
package com.qianfanyun.base.entity.gift;

public class GiftReceiveEntity {
    public static class DataEntity {
    }
}
