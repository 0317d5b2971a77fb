package bf;

/** Stands for a Play services supplier. */
public interface b_2 {
    Object zza();
}
