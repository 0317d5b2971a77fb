package components;

/** Stands for a Firebase component. */
public interface Component {
}
