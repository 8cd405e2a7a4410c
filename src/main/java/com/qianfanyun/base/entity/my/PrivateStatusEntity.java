/*
 * Holds nothing but an empty static nested class, Data, itself memberless.
 */
package com.qianfanyun.base.entity.my;

public class PrivateStatusEntity {
    public static class Data {
    }
}
