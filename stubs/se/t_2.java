package se;

/** Stands for the Flutter plug-in registry's permission result listener. */
public interface t_2 {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
