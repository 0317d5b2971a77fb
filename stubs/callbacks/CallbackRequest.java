package callbacks;

import android.os.Parcelable;

/** Stands for a Play services callback request. */
public interface CallbackRequest extends Parcelable {
}
