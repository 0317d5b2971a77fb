package s7;

/** Stand-in for a Play services manager class (generated name). */
public class m_2 {
}
