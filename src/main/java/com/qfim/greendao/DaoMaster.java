package com.qfim.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * The chat database's schema version and the open helper at that version.
 */
public class DaoMaster {
    /**
     * Raising it runs the helper's onUpgrade on databases stored at a lower version.
     */
    public static final int SCHEMA_VERSION = 2;

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    }
}
