/*
 * Holds one search result as mutable fields that default to 0 or null. It implements Parcelable,
 * but createFromParcel returns a fresh instance with default values when the marker int is
 * nonzero, and null when it is zero.
 */
package yc.com.socialWork.model.bean

import android.os.Parcel
import android.os.Parcelable

class SearchInfo():Parcelable{
    var catalog_id: Int = 0
    var add_time: Long = 0
    var title: String? = null
    var id: Int = 0
    var sub_num: Int = 0
    var smallimg: String? = null
    /**
     * hits, keyword and sort are marked transient on the JVM field, so serializers that honour
     * that modifier skip them.
     */
    @Transient var hits: Int = 0
    @Transient var keyword: String? = null
    @Transient var sort: Int = 0
    var catalogname: String? = null

    // Only a presence marker is parcelled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchInfo> {
        override fun createFromParcel(parcel: Parcel): SearchInfo? = parcel.run {
            if (readInt() != 0) SearchInfo() else null
        }

        override fun newArray(size: Int): Array<SearchInfo?> {
            return arrayOfNulls(size)
        }
    }

}
