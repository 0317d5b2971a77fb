package resources;

/** Stands for the image-cache library's recycler of resources that left the memory cache. */
public interface ResourceRecycler {
    void recycle(CachedResource resource, boolean forceNextFrame);
}
