package com.zenvonor.client.service.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.DefaultConstructorMarker

/** What the service's notification shows; written to and read from a Parcel in field order. */
data class NotificationParams(
    val title: String,
    val content: String,
    val onlyStatisticsProxy: Boolean,
) : Parcelable {
    /** Each set bit of [defaults] (1 title, 2 content, 4 onlyStatisticsProxy) takes the default. */
    constructor(title: String?, content: String?, onlyStatisticsProxy: Boolean, defaults: Int, marker: DefaultConstructorMarker?) : this(
        if (defaults and 1 != 0) "" else title ?: "",
        if (defaults and 2 != 0) "" else content ?: "",
        defaults and 4 == 0 && onlyStatisticsProxy,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeInt(if (onlyStatisticsProxy) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationParams> {
            override fun createFromParcel(source: Parcel) =
                NotificationParams(source.readString() ?: "", source.readString() ?: "", source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<NotificationParams>(size)
        }
    }
}
