/*
 * Issues the raw SQL that creates or drops QF_CONVERSATION; MigrationHelper.migrate reads the
 * public TABLENAME by reflection from each class it gets.
 */
package com.qfim.greendao;

import org.greenrobot.greendao.database.Database;

/**
 * The conversation list: one row a conversation, with its last message and unread count.
 */
public class QfConversationDao {
    public static final String TABLENAME = "QF_CONVERSATION";

    public static void createTable(Database db, boolean ifNotExists) {
        // CONVERSATION_ID is NOT NULL and UNIQUE, so a second row for the same id fails to insert;
        // UPDATE_TIME and UNREAD_COUNT fall back to 0.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"CONVERSATION_ID\" TEXT NOT NULL UNIQUE,"
                + "\"NAME\" TEXT,"
                + "\"AVATAR\" TEXT,"
                + "\"LAST_CONTENT\" TEXT,"
                + "\"UPDATE_TIME\" INTEGER NOT NULL DEFAULT 0,"
                + "\"UNREAD_COUNT\" INTEGER NOT NULL DEFAULT 0);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }
}
