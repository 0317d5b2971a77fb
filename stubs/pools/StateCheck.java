package pools;

/** Stands for the image-cache library's state verifier of a pooled object. */
public class StateCheck {
}
