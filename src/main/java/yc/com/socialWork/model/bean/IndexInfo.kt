/*
 * Holds index data that fastjson fills from snake_case JSON keys, and can be written to and
 * rebuilt from an Android Parcel. writeToParcel writes the three constructor lists as a count
 * followed by that many element records. It then writes the scalar fields, then the two
 * SubjectInfo lists as typed lists. CREATOR reads back in exactly that order, so any new field
 * must be written and read at the same position in both methods, or every later read is
 * misaligned.
 */
package yc.com.socialWork.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

data class IndexInfo(
        @JSONField(name = "scoreline_list") val scorelineList: List<Scoreline>,
        @JSONField(name = "calendar_list") val calendarList: List<CalendarInfo>,
        @JSONField(name = "news_list") val newsList: List<NewsInfo>) : Parcelable {
    var id: Int = 0
    var catalogname: String? = null
    var icon: String? = null
    var today: String? = null
    var model: String? = null
    @JSONField(name = "last_catalog")
    var lastCatalog: List<SubjectInfo>? = null
    @JSONField(name = "catalog_list")
    var subjectList: List<SubjectInfo>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is prefixed by its size so the reader knows how many element records follow;
        // an empty list writes only 0.
        parcel.writeInt(scorelineList.size)
        scorelineList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(calendarList.size)
        calendarList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(newsList.size)
        newsList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(id)
        parcel.writeString(catalogname)
        parcel.writeString(icon)
        parcel.writeString(today)
        parcel.writeString(model)
        // writeTypedList accepts null, and createTypedArrayList reads that back as null, unlike
        // the three constructor lists, which must be non-null.
        parcel.writeTypedList(lastCatalog)
        parcel.writeTypedList(subjectList)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IndexInfo> {
            override fun createFromParcel(parcel: Parcel): IndexInfo {
                var length = parcel.readInt()
                val scoreline = ArrayList<Scoreline>(length)
                // Counts down from the written size: a size of 2 reads two Scoreline records, and
                // 0 reads none.
                while (length != 0) {
                    scoreline.add(Scoreline.CREATOR.createFromParcel(parcel))
                    length--
                }
                length = parcel.readInt()
                val calendar = ArrayList<CalendarInfo>(length)
                while (length != 0) {
                    calendar.add(CalendarInfo.CREATOR.createFromParcel(parcel))
                    length--
                }
                length = parcel.readInt()
                val news = ArrayList<NewsInfo>(length)
                while (length != 0) {
                    news.add(NewsInfo.CREATOR.createFromParcel(parcel))
                    length--
                }
                // These fields are read after construction because they are not constructor
                // parameters; their order mirrors writeToParcel.
                return IndexInfo(scoreline, calendar, news).apply {
                    id = parcel.readInt()
                    catalogname = parcel.readString()
                    icon = parcel.readString()
                    today = parcel.readString()
                    model = parcel.readString()
                    lastCatalog = parcel.createTypedArrayList(SubjectInfo.CREATOR)
                    subjectList = parcel.createTypedArrayList(SubjectInfo.CREATOR)
                }
            }

            override fun newArray(size: Int): Array<IndexInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
