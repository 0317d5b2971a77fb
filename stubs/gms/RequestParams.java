package gms;

import android.os.Parcelable;

/** Stands for Play services request parameters. */
public interface RequestParams extends Parcelable {
}
