package resources;

/** Stands for the image-cache library's engine as the listener told of resources the memory cache removes. */
public class RemovalHandler {
    public ResourceRecycler recycler;
}
