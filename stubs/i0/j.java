package i0;

/** Stands for the camera pipe event that starts its use case. */
public class j implements m_2 {
}
