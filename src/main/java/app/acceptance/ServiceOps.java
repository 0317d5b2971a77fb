package app.acceptance;

/**
 * Both operations take the caller's fg.c_2 object as their only argument and return an untyped
 * Object.
 */
public interface ServiceOps {

    Object disconnect(fg.c_2 continuation);

    Object connect(fg.c_2 continuation);

}
