/*
 * Holds nothing but an empty static nested class, RedPacketEntity, itself memberless.
 */
package com.qianfanyun.base.entity.my;

public class RedPacketListEntity {
    public static class RedPacketEntity {
    }
}
