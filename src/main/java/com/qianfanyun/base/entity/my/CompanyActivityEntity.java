/*
 * Holds nothing but an empty static nested class, DataEntity, itself memberless.
 */
package com.qianfanyun.base.entity.my;

public class CompanyActivityEntity {
    public static class DataEntity {
    }
}
