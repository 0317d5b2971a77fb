package camera;

/** Stand-in for the event transport's encoder holder (made-up name): its config. */
public class EncoderHolder {
    public Object config;
}
