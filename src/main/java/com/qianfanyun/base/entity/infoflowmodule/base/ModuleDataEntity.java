/*
 * Holds nothing but an empty static nested class, DataEntity, itself memberless.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

public class ModuleDataEntity {
    public static class DataEntity {
    }
}
