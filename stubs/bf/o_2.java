package bf;

import java.util.Map;

/** Stands for a library error that carries a map in a. */
public class o_2 {
    public final Map<Object, Object> a;

    public o_2(Map<Object, Object> a) {
        this.a = a;
    }
}
