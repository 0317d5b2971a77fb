package stateful;

/** Stands for a library view state holder. */
public interface StateHolder {
    void setState(int state);
}
