package j5;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

/** Stands for the image library's media initializer. */
public interface a_2 {
    void h(MediaExtractor extractor, Object source) throws IOException;

    void n(MediaMetadataRetriever retriever, Object source);
}
