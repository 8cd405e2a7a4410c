/*
 * Runs once per process at start, storing the application context in a static field and handing
 * out the default EventBus through getBus.
 */
package com.fnzx.forum;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.LogUtils;

import org.greenrobot.eventbus.EventBus;

import app.settings.SettingsManager;
import db.ChatDbOpenHelper;

/**
 * The app's start: prepares MMKV and the chat database, then loads the server settings.
 */
public class MyApplication extends Application {
    public static final String CHAT_DB_NAME = "qf_chat.db";
    private static Context context;

    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the other steps, so getContext already returns the application during
        // them; it is null before onCreate runs.
        context = this;
        MMKV.initialize(this);
        ChatDbOpenHelper chatDb = new ChatDbOpenHelper(this, CHAT_DB_NAME);
        chatDb.getWritableDatabase();
        chatDb.close();
        // The load result is only logged here.
        SettingsManager.getInstance().refreshIfExpired(success -> LogUtils.debug("settings loaded: " + success));
    }
}
