package m7;

import java.io.File;

/** Stands for the image library's disk cache. */
public interface g0_2 {
    File i(d7.g_2 key);

    void j(d7.g_2 key, a0.v0_2 writer);
}
