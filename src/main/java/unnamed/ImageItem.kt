package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * One image of the wallpaper preview: its wallpaper id, preview type and URL.
 */
class ImageItem(val id: Int, val type: Int, val url: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ImageItem> {
        override fun createFromParcel(source: Parcel) = ImageItem(source.readInt(), source.readInt(), source.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<ImageItem>(size)
    }
}
