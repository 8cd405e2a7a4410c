package db

import org.greenrobot.greendao.database.Database

/**
 * Carries the rows of each DAO's table over a schema change: the rows wait in a temporary
 * table while the callback drops and recreates every table, then the columns that the old and
 * the new table share are copied back.
 */
object MigrationHelper {

    interface TableCallback {
        fun createTables(db: Database?, ifNotExists: Boolean)

        fun dropTables(db: Database?, ifExists: Boolean)
    }

    fun migrate(db: Database?, callback: TableCallback, vararg daoClasses: Class<*>) {
        val database = db ?: return
        // Every DAO class needs a public static TABLENAME; tables not yet in the database are
        // skipped.
        val tables = daoClasses.map { it.getField("TABLENAME").get(null) as String }
                .filter { tableExists(database, it) }
        for (table in tables) {
            // Clears a leftover table so that CREATE ... AS cannot fail on it.
            database.execSQL("DROP TABLE IF EXISTS \"${table}_TEMP\"")
            database.execSQL("CREATE TEMPORARY TABLE \"${table}_TEMP\" AS SELECT * FROM \"$table\"")
        }
        callback.dropTables(database, true)
        callback.createTables(database, false)
        for (table in tables) {
            // Only shared columns come back: old (_id, NAME) copied into new (_id, NAME, AVATAR)
            // keeps _id and NAME, and AVATAR takes its default.
            val shared = columns(database, "${table}_TEMP").intersect(columns(database, table).toSet())
                    .joinToString(",") { "\"$it\"" }
            // A new NOT NULL column without a default makes this insert fail.
            database.execSQL("INSERT INTO \"$table\" ($shared) SELECT $shared FROM \"${table}_TEMP\"")
            database.execSQL("DROP TABLE \"${table}_TEMP\"")
        }
    }

    private fun tableExists(db: Database, table: String): Boolean =
            db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use {
                it.moveToFirst() && it.getInt(0) > 0
            }

    private fun columns(db: Database, table: String): List<String> =
            db.rawQuery("PRAGMA table_info(\"$table\")", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(1) else null }.toList()
            }
}
