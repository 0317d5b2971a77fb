package f7;

/** Stands for a library value made by a provider. */
public class a0_2 {
}
