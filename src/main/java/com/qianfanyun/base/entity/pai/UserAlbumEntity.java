/*
 * Holds nothing but an empty static nested class, DataEntity, itself memberless.
 */
package com.qianfanyun.base.entity.pai;

public class UserAlbumEntity {
    public static class DataEntity {
    }
}
