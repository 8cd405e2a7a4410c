/*
 * Holds nothing but an empty static nested class, GoldLevelEntity, itself memberless.
 */
package com.qianfanyun.base.entity.gold;

public class ResultGoldLevelEntity {
    public static class GoldLevelEntity {
    }
}
