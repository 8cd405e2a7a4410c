/*
 * Declares a type with no fields, methods or nested types.
 */
package com.fnzx.forum.entity.live;

public class LiveOtherEntity {
}
