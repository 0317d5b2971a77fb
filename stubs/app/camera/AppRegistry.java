package app.camera;

/** Stands for a merged library class (several roles chosen by kind) whose code is not in this tree. */
public class AppRegistry {
}
