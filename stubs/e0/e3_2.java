package e0;

/** Stands for a camera pipe request that goes before the others. */
public class e3_2 extends k1_2 {
}
