/*
 * Holds a single shared Room database for subject data and exposes its SubjectDao; the first
 * getInstance call builds it while holding the companion's lock.
 */
package yc.com.socialWork.database

import android.content.Context
import androidx.room.RoomDatabase
import app.cache.db.SubjectDao
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class SubjectDatabase : RoomDatabase() {
    abstract fun subjectDao(): SubjectDao

    companion object {
        @Volatile
        private var INSTANCE: SubjectDatabase? = null

        fun getInstance(context: Context): SubjectDatabase =
            synchronized(this) {
                // Later callers receive the cached instance, so every caller shares one database
                // connection pool.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * Builds from the application context rather than the caller's. Going from version 1 to 2
         * uses the no-op migration and preserves data, and other unmapped version jumps fall back
         * to wiping and recreating the schema.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                SubjectDatabase::class.java, "subject_info_cost_database.db"
            ).fallbackToDestructiveMigration()
                .addMigrations(migration_1_2)
                .build()

        private val migration_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 从版本1升级到版本2时不执行任何操作
            }
        }
    }
}
