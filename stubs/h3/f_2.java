package h3;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Stand-in for the media player's condition variable (generated name): a() opens it, b(ms) waits for that. */
public final class f_2 {
    private final CountDownLatch opened = new CountDownLatch(1);

    public f_2(Object clock) {
    }

    public void a() {
        opened.countDown();
    }

    public boolean b(long timeoutMs) {
        try {
            return opened.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
