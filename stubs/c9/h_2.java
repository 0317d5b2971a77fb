package c9;

/** Stand-in for a Play services provider class (generated name). */
public class h_2 {
}
