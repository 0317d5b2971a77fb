package h7;

/** Stands for a Crashlytics session file: its name and bytes. */
public interface a_2 {
    String c();

    byte[] d();
}
