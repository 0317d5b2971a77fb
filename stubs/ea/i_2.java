package ea;

/** Stands for Play services' success continuation. */
public interface i_2 {
    j then(Object result);
}
