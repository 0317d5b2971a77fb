package je;

/** Stands for Flutter's DartEntrypoint: the app bundle's path and the Dart function to run. */
public class a_2 {
    public final String a;
    public final String b;

    public a_2(String pathToBundle, String dartEntrypointFunctionName) {
        this.a = pathToBundle;
        this.b = dartEntrypointFunctionName;
    }
}
