package app.model;

/** Stands for a scanner plug-in value that OrientationController's second constructor only stores. */
public class Details {
}
