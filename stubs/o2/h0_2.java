package o2;

/** Stands for one session state (a y0) of the Firebase sessions library. */
public class h0_2 implements y0 {
}
