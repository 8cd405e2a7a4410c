/*
 * Posts any object to the default EventBus that MyApplication.getBus returns.
 */
package com.qianfanyun.base.util;

import com.fnzx.forum.MyApplication;

public class EventHelper {
    public static void post(Object event) {
        MyApplication.getBus().post(event);
    }
}
