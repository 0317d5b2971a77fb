package i0;

/** Stands for a camera pipe event passed on unchanged. */
public class i_2 implements m_2 {
}
