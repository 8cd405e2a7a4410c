/*
 * Creates or drops QF_MESSAGE with raw SQL, as QfConversationDao does for its table, and exposes
 * TABLENAME for MigrationHelper's reflection.
 */
package com.qfim.greendao;

import org.greenrobot.greendao.database.Database;

/**
 * The messages of every conversation.
 */
public class QfMessageDao {
    public static final String TABLENAME = "QF_MESSAGE";

    public static void createTable(Database db, boolean ifNotExists) {
        // CONVERSATION_ID is not UNIQUE here, so one id may own many rows, and no foreign key ties
        // it to QF_CONVERSATION.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"CONVERSATION_ID\" TEXT NOT NULL,"
                + "\"SENDER_ID\" TEXT,"
                + "\"CONTENT\" TEXT,"
                + "\"SEND_TIME\" INTEGER NOT NULL DEFAULT 0,"
                + "\"STATUS\" INTEGER NOT NULL DEFAULT 0);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }
}
