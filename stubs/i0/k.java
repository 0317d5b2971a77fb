package i0;

/** Stands for a camera pipe event passed on unchanged. */
public class k implements m_2 {
}
