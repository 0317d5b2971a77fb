package e0;

/** Stands for the camera pipe's camera state: unopened (v1_2), open (o1_2), closing (m1_2) or closed (n1_2). */
public abstract sealed class l1_2 permits m1_2, n1_2, o1_2, v1_2 {
}
