package capture;

import java.util.ArrayDeque;

/** Stand-in for the camera library's capture session (made-up name): images newest first, under lock. */
public class CaptureSession {
    public final Object lock = new Object();
    public final Object images = new ArrayDeque<Object>();
    public Object dispatcher;

    public Object removeOldest() {
        return ((ArrayDeque) images).pollLast();
    }
}
