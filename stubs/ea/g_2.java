package ea;

/** Stands for Play services' task success listener. */
public interface g_2 {
    void c(Object result);
}
