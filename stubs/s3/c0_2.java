package s3;

/** Stand-in for the media player's media source factory (generated name). */
public class c0_2 {
    public a_2 b(e3.x_2 item) {
        return new a_2(item);
    }
}
