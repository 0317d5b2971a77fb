package a8;

/** Stands for a library factory interface: m() makes the product. */
public interface a_2 {
    Object m();
}
