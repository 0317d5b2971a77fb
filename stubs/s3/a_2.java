package s3;

/** Stand-in for the media player's media source (generated name) for one item. */
public class a_2 {
    public final e3.x_2 item;

    public a_2(e3.x_2 item) {
        this.item = item;
    }
}
