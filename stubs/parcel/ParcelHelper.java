package parcel;

/** Stands for Play services' parcel writer under another name; parcels.ParcelHelper does the work. */
public class ParcelHelper extends parcels.ParcelHelper {
    public static int tag = CLASS_ID;
}
