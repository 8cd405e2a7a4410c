/*
 * Holds nothing but an empty static nested class, BadMan, itself memberless.
 */
package com.qianfanyun.base.entity.my;

public class BlackListEntity {
    public static class BadMan {
    }
}
