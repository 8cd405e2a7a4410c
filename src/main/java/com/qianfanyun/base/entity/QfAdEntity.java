/*
 * Has no fields, so Gson keeps nothing from each share_layer_top_ad element.
 */
package com.qianfanyun.base.entity;

public class QfAdEntity {
}
