package a8;

/** Stands for a library provider. */
public interface a_2 {
    Object m();
}
