package tb;

import java.util.concurrent.Future;

/** Stands for the futures library's ListenableFuture. */
public interface c_2 extends Future<Object> {
}
