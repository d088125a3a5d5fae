/*
 * Represents one purchasable membership option and makes it Parcelable. It writes id, time_day,
 * price and time_month in that order, and CREATOR reads them back in the same order.
 */
package yc.com.socialWork.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PayMember(val id: Int,
                     val time_day: Int,
                     val price: Float,
                     val time_month: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(id)
        writeInt(time_day)
        writeFloat(price)
        writeString(time_month)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayMember> = object : Parcelable.Creator<PayMember> {
            // The !! throws if time_month reads back as null. A PayMember written by writeToParcel
            // cannot cause this, because its time_month is non-null.
            override fun createFromParcel(source: Parcel): PayMember = PayMember(
                    source.readInt(),
                    source.readInt(),
                    source.readFloat(),
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<PayMember?> = arrayOfNulls(size)
        }
    }
}
