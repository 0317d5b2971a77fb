package ie;

import java.util.ArrayList;
import java.util.List;

/** Stands for the Flutter activity binding; b holds its permission result listeners. */
public class d_2 {
    public final List<se.t_2> b = new ArrayList<>();
}
