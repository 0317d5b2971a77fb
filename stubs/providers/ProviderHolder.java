package providers;

/** Stand-in for the event transport's store holder (made-up name). */
public class ProviderHolder {
    public Object provider;
}
