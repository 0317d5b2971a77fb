package a0;

/** Stands for the image library's disk-cache writer. */
public interface v0_2 {
}
