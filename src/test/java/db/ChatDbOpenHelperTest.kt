/*
 * Opens ChatDbOpenHelper on a new file and on a file built by hand at schema version 1. The first
 * must get both QF_ tables, and the second must keep its rows through the upgrade. The hand-built
 * QF_MESSAGE lacks the STATUS column, so the upgrade must add it, and old messages read it as 0.
 */
package db

import android.content.Context
import org.greenrobot.greendao.database.Database
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatDbOpenHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun freshDatabaseHasBothTablesAndUpgradeKeepsEveryRow() {
        // Table names come back sorted, so the expected list is in name order.
        ChatDbOpenHelper(context, "fresh.db").use { assertEquals(listOf("QF_CONVERSATION", "QF_MESSAGE"), tables(it.writableDb)) }

        context.openOrCreateDatabase("old.db", Context.MODE_PRIVATE, null).use { old ->
            old.execSQL("CREATE TABLE QF_CONVERSATION (_id INTEGER PRIMARY KEY AUTOINCREMENT, CONVERSATION_ID TEXT NOT NULL UNIQUE, NAME TEXT, AVATAR TEXT, LAST_CONTENT TEXT, UPDATE_TIME INTEGER NOT NULL DEFAULT 0, UNREAD_COUNT INTEGER NOT NULL DEFAULT 0)")
            old.execSQL("CREATE TABLE QF_MESSAGE (_id INTEGER PRIMARY KEY AUTOINCREMENT, CONVERSATION_ID TEXT NOT NULL, SENDER_ID TEXT, CONTENT TEXT, SEND_TIME INTEGER NOT NULL DEFAULT 0)")
            old.execSQL("INSERT INTO QF_CONVERSATION (CONVERSATION_ID, NAME, UNREAD_COUNT) VALUES (?, ?, ?)", arrayOf<Any>("c1", "Ann", 2))
            old.execSQL("INSERT INTO QF_MESSAGE (CONVERSATION_ID, SENDER_ID, CONTENT, SEND_TIME) VALUES (?, ?, ?, ?)", arrayOf<Any>("c1", "7", "hi", 100))
            old.execSQL("INSERT INTO QF_MESSAGE (CONVERSATION_ID, SENDER_ID, CONTENT, SEND_TIME) VALUES (?, ?, ?, ?)", arrayOf<Any>("c1", "8", "hello", 200))
            // Setting user_version to 1 makes the helper see an old database and run its upgrade
            // instead of creating the tables.
            old.version = 1
        }

        ChatDbOpenHelper(context, "old.db").use { helper ->
            val db = helper.writableDb
            // Joining columns with || turns each row into one string, which rows reads from the
            // first column.
            assertEquals(listOf("c1|Ann|2"), rows(db, "SELECT CONVERSATION_ID || '|' || NAME || '|' || UNREAD_COUNT FROM QF_CONVERSATION"))
            // Ordered by _id so the two messages compare in insert order; the trailing 0 is STATUS
            // on rows written before that column existed.
            assertEquals(listOf("7|hi|100|0", "8|hello|200|0"),
                    rows(db, "SELECT SENDER_ID || '|' || CONTENT || '|' || SEND_TIME || '|' || STATUS FROM QF_MESSAGE ORDER BY _id"))
        }
    }

    private fun tables(db: Database) = rows(db, "SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'QF_%' ORDER BY name")

    /**
     * use closes the cursor once every row is read.
     */
    private fun rows(db: Database, sql: String): List<String> = db.rawQuery(sql, null).use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
    }
}
