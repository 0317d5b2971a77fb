package ea;

/** Stands for Play services' task cancel listener. */
public interface d_2 {
    void f();
}
