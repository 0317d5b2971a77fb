package resources;

/** Stands for the image-cache library's cached resource, weighed by its size in bytes. */
public interface CachedResource {
    int getSize();
}
