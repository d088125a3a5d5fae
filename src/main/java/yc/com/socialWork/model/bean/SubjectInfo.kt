/*
 * Catalog entry passed between Android components as a Parcelable, so writeToParcel and CREATOR
 * must keep the same field order. The nullable id and sid are each preceded by a flag int, 1 when
 * present and 0 when null. parent_id, sort and selected are not parcelled, so after a round trip
 * they come back as 0, 0 and false.
 */
package yc.com.socialWork.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SubjectInfo(val id:Int?,
                       var sid:Long?=0,
                       val catalogname:String,
                       val icon:String,
                       val model:String?):Parcelable{
    var parent_id: Int = 0
    var sort: Int = 0
    var selected: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id!!) }
        else
            dest.writeInt(0)
        if (sid != null) {
            dest.writeInt(1)
            dest.writeLong(sid!!)
        }else
            dest.writeInt(0)
        dest.writeString(catalogname)
        dest.writeString(icon)
        dest.writeString(model)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectInfo> = object : Parcelable.Creator<SubjectInfo> {
            // Reads in write order; readString()!! throws if catalogname or icon was written as
            // null.
            override fun createFromParcel(source: Parcel): SubjectInfo = SubjectInfo(
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readLong() else null,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()
            )
            override fun newArray(size: Int): Array<SubjectInfo?> = arrayOfNulls(size)
        }
    }
}
