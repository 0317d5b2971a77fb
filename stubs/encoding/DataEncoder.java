package encoding;

import java.io.File;

/** Stands for the image-cache library's encoder of data into a file. */
public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
