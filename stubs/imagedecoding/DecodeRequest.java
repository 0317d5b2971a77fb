package imagedecoding;

/** Stands for Flutter's image decode request. */
public class DecodeRequest {
}
