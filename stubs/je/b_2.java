package je;

/** Stand-in for the Flutter engine's Dart executor (generated name). */
public class b_2 {
}
