package je;

/** Stands for Flutter's binary reply. */
public interface f_2 {
}
