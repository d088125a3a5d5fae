/*
 * Stores SubjectInfo rows through the Room SubjectDao and reads them back by id, inserting each
 * row only when getSubjectById finds none. Because of that check, the third row (id 1 again) is
 * skipped and id 1 keeps its first name. The test also checks that null fields come back null and
 * that id 3 finds nothing.
 */
package yc.com.socialWork.database

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import yc.com.socialWork.base.APP
import yc.com.socialWork.model.bean.SubjectInfo

@RunWith(RobolectricTestRunner::class)
class SubjectDatabaseTest {

    @Test
    fun storesSubjectsAndFindsOneById() = runBlocking {
        val subjectDao = SubjectDatabase.getInstance(APP.getInstance()).subjectDao()
        listOf(
            SubjectInfo(1, null, "社会工作综合能力", "icon1", "初级"),
            SubjectInfo(2, null, "社会工作实务", "icon2", null),
            SubjectInfo(1, null, "重复科目", "icon3", null)
        ).forEach { subjectDao.getSubjectById(it.id) ?: subjectDao.insertSubject(it) }

        val found = subjectDao.getSubjectById(2)
        assertNotNull(found)
        assertEquals("社会工作实务", found.catalogname)
        assertEquals("icon2", found.icon)
        assertNull(found.model)
        assertNotNull(found.sid)
        assertEquals("社会工作综合能力", subjectDao.getSubjectById(1).catalogname)
        assertNull(subjectDao.getSubjectById(3))
    }
}
