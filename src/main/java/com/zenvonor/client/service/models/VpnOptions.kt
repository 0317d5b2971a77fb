/*
 * Carries the VPN start options through a Parcel: writeToParcel writes each Boolean as int 1 or 0
 * alongside port and stack, and CREATOR reads them back in that same order, so changing the order
 * on one side alone breaks decoding.
 */
package com.zenvonor.client.service.models

import android.os.Parcel
import android.os.Parcelable

/** The start options from the Flutter side; written to and read from a Parcel in field order. */
data class VpnOptions(
    val enable: Boolean,
    val port: Int,
    val systemProxy: Boolean,
    val stack: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enable) 1 else 0)
        dest.writeInt(port)
        dest.writeInt(if (systemProxy) 1 else 0)
        dest.writeString(stack)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VpnOptions> {
            // A null stack string reads back as empty.
            override fun createFromParcel(source: Parcel) =
                VpnOptions(source.readInt() != 0, source.readInt(), source.readInt() != 0, source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<VpnOptions>(size)
        }
    }
}
