package eb;

/** Stands for a Material shape size whose i() is its value. */
public interface i_2 {
    float i();
}
