package e0;

/** Stands for a camera library value that starts a WrapperHolder in the PENDING state. */
public class k3_2 {
}
