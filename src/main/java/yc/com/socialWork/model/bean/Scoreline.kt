/*
 * Immutable record that can be passed in a Parcel. writeToParcel writes the seven fields in a
 * fixed order, and Creator reads them back in exactly that order. Any added, removed or reordered
 * field must change both places together, or values land in the wrong properties.
 */
package yc.com.socialWork.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Scoreline(val id: Int, val content: String, val add_time: Int, val app_id: Int, val add_user: Int,
                     val banner_img: String, val title: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scoreline> = Creator()
    }

    class Creator : Parcelable.Creator<Scoreline> {

        /**
         * The read order mirrors writeToParcel. Each !! throws if the parcel yields a null string
         * at that position.
         */
        override fun createFromParcel(source: Parcel): Scoreline {
            return Scoreline(
                    id = source.readInt(),
                    content = source.readString()!!,
                    add_time = source.readInt(),
                    app_id = source.readInt(),
                    add_user = source.readInt(),
                    banner_img = source.readString()!!,
                    title = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Scoreline?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(content)
        writeInt(add_time)
        writeInt(app_id)
        writeInt(add_user)
        writeString(banner_img)
        writeString(title)
    }
}
