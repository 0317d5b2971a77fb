package hc;

/** Stands for a library trace logger. */
public interface d_2 {
    void a();

    void f();

    void g(String name, long value);
}
