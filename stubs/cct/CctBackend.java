package cct;

/** Stand-in for the event transport's upload backend (made-up name): read timeout and encoder. */
public class CctBackend {
    public int readTimeout;
    public camera.EncoderHolder encoder;
}
