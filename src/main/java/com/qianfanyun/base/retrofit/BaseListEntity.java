/*
 * Generic over T, yet declares no fields or methods.
 */
package com.qianfanyun.base.retrofit;

public class BaseListEntity<T> {
}
