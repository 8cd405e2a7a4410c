/*
 * Declares a type with no fields, methods or nested types.
 */
package com.qianfanyun.base.entity.my;

public class FaceAuthResultEntity {
}
