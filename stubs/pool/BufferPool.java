package pool;

/** Stands for the image-cache library's array pool. */
public interface BufferPool {
    Object get(int size, Class type);

    void put(Object array);
}
