package shared;

/** The name the entry points use for {@link app.core.AppHolder}. */
public class AppHolder extends app.core.AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();
}
