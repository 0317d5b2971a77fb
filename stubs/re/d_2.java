package re;

/** Stands for the Flutter platform channel's device orientation; a is the name Dart knows it by. */
public enum d_2 {
    PORTRAIT_UP("DeviceOrientation.portraitUp"),
    PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
    LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
    LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

    public final String a;

    d_2(String encodedName) {
        this.a = encodedName;
    }
}
