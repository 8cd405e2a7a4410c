/*
 * Declares a type with no fields, methods or nested types.
 */
package com.qianfanyun.base.entity.chat;

public class ContactsDetailEntity {
}
