/*
 * Declares a type with no members; an instance carries only its class.
 */
package com.qianfanyun.base.entity.cmd;

public class UpdateUserInfoEvent {
}
