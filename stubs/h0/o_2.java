package h0;

/** Stands for a camera library stream event. */
public interface o_2 {
}
