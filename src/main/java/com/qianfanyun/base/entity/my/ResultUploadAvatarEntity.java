/*
 * Holds nothing but an empty static nested class, AvatarEntity, itself memberless.
 */
package com.qianfanyun.base.entity.my;

public class ResultUploadAvatarEntity {
    public static class AvatarEntity {
    }
}
