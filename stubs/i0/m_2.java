package i0;

/** Stands for a camera pipe event. */
public interface m_2 {
}
