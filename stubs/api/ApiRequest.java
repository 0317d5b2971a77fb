package api;

import android.os.Parcelable;

/** Stands for a Play services request written into a call's parcel. */
public interface ApiRequest extends Parcelable {
}
