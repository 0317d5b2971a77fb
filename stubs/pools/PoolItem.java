package pools;

/** Stands for the image-cache library's poolable object, which hands out its state check. */
public interface PoolItem {
    StateCheck getBuffer();
}
