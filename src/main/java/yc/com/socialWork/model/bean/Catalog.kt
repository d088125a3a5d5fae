/*
 * Parcelable entry whose nullable catalog_id travels behind an int flag, because a plain Parcel
 * int cannot hold null; selected is body state, so it is neither parcelled nor compared by equals.
 */
package yc.com.socialWork.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Catalog (val id:Int,val catalog_id:Int?,val catalogname:String):Parcelable{
    var selected =false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // presence flag, followed by the value when catalog_id is set
        if (catalog_id != null) {
            dest.writeInt(1)
            dest.writeInt(catalog_id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(catalogname)
    }

    companion object  CREATOR : Parcelable.Creator<Catalog>{
        override fun createFromParcel(parcel: Parcel):Catalog{
            val id = parcel.readInt()
            // A nonzero flag means the next int is the value: written 1 then 7 reads back 7,
            // written 0 reads back null.
            val catalog_id=if(parcel.readInt()!=0) parcel.readInt() else null
            val catalogname=parcel.readString()!!
            return Catalog(id,catalog_id, catalogname)
        }

        override fun newArray(size: Int): Array<Catalog?> {
            return arrayOfNulls(size)
        }
    }
}
