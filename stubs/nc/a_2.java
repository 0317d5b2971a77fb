package nc;

/** Stands for Crashlytics' app settings. */
public class a_2 {
}
