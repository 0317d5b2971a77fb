package a0;

/** Stands for Flutter's FlutterInjector: A() is the process's instance, b its FlutterLoader. */
public class v0_2 {
    private static v0_2 instance;

    public final Object b = new me.c_2();

    public static synchronized v0_2 A() {
        if (instance == null) {
            instance = new v0_2();
        }
        return instance;
    }
}
