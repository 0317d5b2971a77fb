package e0;

/** Stands for a camera library creation state. */
public enum m3_2 {
    PENDING,
    CREATING,
    CREATED
}
