package jsonencoding;

/** Stand-in for the encoders library's JSON configuration (made-up name). */
public class EncoderConfig {
    public Object typeEncoders;
    public Object valueWriters;
    public Object fallback;
    public boolean options;
}
