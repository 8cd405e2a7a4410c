/*
 * Holds nothing but an empty static nested class, ContactsEntity, itself memberless.
 */
package com.qianfanyun.base.entity.my;

public class SelectContactsEntity {
    public static class ContactsEntity {
    }
}
