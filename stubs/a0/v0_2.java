package a0;

/** Stands for a library class under a generated name; here the image library's disk-cache writer. */
public class v0_2 {
}
