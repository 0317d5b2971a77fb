package callbacks;

/** Stands for a Play services API that issues callback requests. */
public class CallbackApi {
}
