/*
 * Holds one news item and lets it move between Android components as a Parcelable. writeToParcel
 * writes all thirteen constructor fields in declaration order, and CREATOR reads them back in that
 * same order to rebuild the object.
 */
package yc.com.socialWork.model.bean

import android.os.Parcel
import android.os.Parcelable

data class NewsInfo(
        var smallimg: String? = null,
        var content: String? = null,
        var catalog_id: String? = null,
        var hits: Int = 0,
        var catalogname: String? = null,
        var id: Int = 0,
        var title: String? = null,
        var add_time: Long = 0,
        var model: String? = null,
        var next_news: Int = 0,
        var zan: Int = 0,
        var is_zan: Int = 0,
        var newsId: Long = 0
) : Parcelable {
    override fun describeContents() = 0

    /**
     * A Parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly. Adding, removing or reordering a field on only one side shifts
     * every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(smallimg)
        writeString(content)
        writeString(catalog_id)
        writeInt(hits)
        writeString(catalogname)
        writeInt(id)
        writeString(title)
        writeLong(add_time)
        writeString(model)
        writeInt(next_news)
        writeInt(zan)
        writeInt(is_zan)
        writeLong(newsId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsInfo> = object : Parcelable.Creator<NewsInfo> {
            // Each read feeds the constructor parameter at the same position, and strings written
            // as null read back as null.
            override fun createFromParcel(source: Parcel): NewsInfo = NewsInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readLong(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readLong()
            )

            override fun newArray(size: Int): Array<NewsInfo?> = arrayOfNulls(size)
        }
    }
}
