package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/** Stands for Play services' parcel writer: a present flag, then the value. */
public class ParcelHelper {
    public static final int CLASS_ID = 0;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
