package crypto;

/** Stands for the media player's DRM crypto settings. */
public class CryptoSettings {
}
