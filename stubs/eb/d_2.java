package eb;

/** Stands for a Material shape size. */
public interface d_2 {
}
