/*
 * Creates the chat database's conversation and message tables on first open. When the schema
 * version changes, it runs the base upgrade and then a migration over both DAO classes.
 * SchemaTableOps is the callback the migration uses to create and drop those two tables.
 */
package db

import android.content.Context
import com.qfim.greendao.DaoMaster
import com.qfim.greendao.QfConversationDao
import com.qfim.greendao.QfMessageDao
import org.greenrobot.greendao.database.Database

class ChatDbOpenHelper(context: Context?, name: String?) : DaoMaster.OpenHelper(context, name) {
    /**
     * False means a plain CREATE TABLE without IF NOT EXISTS, which suits a database that is being
     * created fresh.
     */
    override fun onCreate(db: Database?) {
        QfConversationDao.createTable(db, false)
        QfMessageDao.createTable(db, false)
    }

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
        // carries the existing rows of both tables over into the new schema
        MigrationHelper.migrate(db, SchemaTableOps(), QfMessageDao::class.java, QfConversationDao::class.java)
    }

    /**
     * Passes each flag straight to both DAOs, so the migration decides whether the create or drop
     * may find the tables already present or missing.
     */
    class SchemaTableOps : MigrationHelper.TableCallback {
        override fun createTables(db: Database?, ifNotExists: Boolean) {
            QfConversationDao.createTable(db, ifNotExists)
            QfMessageDao.createTable(db, ifNotExists)
        }

        override fun dropTables(db: Database?, ifExists: Boolean) {
            QfConversationDao.dropTable(db, ifExists)
            QfMessageDao.dropTable(db, ifExists)
        }
    }
}
