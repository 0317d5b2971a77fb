package gb;

/** Stands for the Material swipe-dismiss listener; a is told the drag state. */
public interface f_2 {
    void a(int state);
}
