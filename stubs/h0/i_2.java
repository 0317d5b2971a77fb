package h0;

/** Stands for the camera library's stream event that the handler is told of with a(null). */
public class i_2 implements o_2 {
}
