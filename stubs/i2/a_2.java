package i2;

/** Stands for the core library's Consumer: accept takes each value. */
public interface a_2 {
    void accept(Object value);
}
