/*
 * Holds one SQLiteDatabase reference, fixed when the holder is built.
 */
package database

import android.database.sqlite.SQLiteDatabase

class DatabaseHolder(val database: SQLiteDatabase)
