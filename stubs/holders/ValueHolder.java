package holders;

/** Stands for a library holder of one value, its role chosen by kind. */
public class ValueHolder {
    public final int kind;
    public final Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
