/*
 * Carries one entry that Android can pass through a Parcel; writeToParcel and
 * CREATOR.createFromParcel must use the same field order, because a Parcel stores values by
 * position without names.
 */
package yc.com.socialWork.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 预约信息
 */
data class CalendarInfo (val app_id:Int,
                         val start_date:String,
                         val add_user:Int,
                         val title:String,
                         val content:String,
                         val id:Int,
                         val add_time:Int,
                          var delay:Long
                          ):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eight constructor values in declaration order; any change here must be mirrored
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(app_id)
        dest.writeString(start_date)
        dest.writeInt(add_user)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeInt(id)
        dest.writeInt(add_time)
        dest.writeLong(delay)
    }

    companion object CREATOR :Parcelable.Creator<CalendarInfo> {
        override fun createFromParcel(parcel: Parcel): CalendarInfo {
            // Reads back in write order; !! throws if a string reads as null, so start_date, title
            // and content must be written non-null.
            return CalendarInfo(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<CalendarInfo?> {
            return arrayOfNulls(size)
        }
    }
}
