/*
 * Holds nothing but an empty static nested class, PriceData, itself memberless.
 */
package com.qianfanyun.base.entity.wallet;

public class PrivilegesPayPriceEntity {
    public static class PriceData {
    }
}
