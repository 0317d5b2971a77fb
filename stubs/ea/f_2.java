package ea;

/** Stands for Play services' task failure listener. */
public interface f_2 {
    void onFailure(Exception e);
}
