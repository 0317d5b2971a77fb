package imagedecoding;

import android.graphics.ImageDecoder;

/** Stands for Flutter's header listener of the image decoder; this stand-in keeps the decoder's defaults. */
public class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final Object owner;

    public HeaderDecodedListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    }
}
