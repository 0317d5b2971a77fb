package encoding;

/** Stands for the image-cache library's encode options. */
public class EncodeOptions {
}
