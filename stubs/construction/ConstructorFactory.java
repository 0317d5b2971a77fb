package construction;

import com.google.gson.internal.UnsafeAllocator;

/** Stands for Gson's fallback allocator, handing on to Gson's UnsafeAllocator. */
public final class ConstructorFactory {
    public static final ConstructorFactory instance = new ConstructorFactory();

    public Object create(Class type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
