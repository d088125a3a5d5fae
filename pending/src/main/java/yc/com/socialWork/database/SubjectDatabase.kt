package yc.com.socialWork.database

import android.content.Context
import androidx.room.RoomDatabase
import app.cache.db.SubjectDao
import c.s.j_2
import c.s.t.a
import c.u.a.b_2

abstract class SubjectDatabase : RoomDatabase() {
    abstract fun subjectDao(): SubjectDao

    companion object {
        @Volatile
        private var INSTANCE: SubjectDatabase? = null

        fun getInstance(context: Context): SubjectDatabase =
            synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context) =
            j_2.a(
                context.applicationContext,
                SubjectDatabase::class.java, "subject_info_cost_database.db"
            ).c()
                .addMigrations(migration_1_2)
                .build()

        private val migration_1_2 = object : a(1, 2) {
            override fun a(database: b_2) {
                // 从版本1升级到版本2时不执行任何操作
            }
        }
    }
}
