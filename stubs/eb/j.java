package eb;

/** Stands for a Material shape size that is kept as it is. */
public class j implements d_2 {
}
