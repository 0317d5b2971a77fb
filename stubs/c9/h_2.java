package c9;

/** Stands for an image library value. */
public class h_2 {
}
