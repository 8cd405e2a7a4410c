/*
 * Has no fields, so an instance carries no data, including the one in UserInfoEntity's
 * phone_limit.
 */
package com.qianfanyun.base.entity.user;

public class PhoneLimitEntity {
}
