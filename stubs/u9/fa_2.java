package u9;

import java.util.List;

/** Stands for Play services' Tasks: forResult (e) and whenAll (f). */
public final class fa_2 {
    private fa_2() {
    }

    public static ea.j e(Object result) {
        return new ea.j(result);
    }

    public static ea.j f(List<ea.j> tasks) {
        return new ea.j(tasks);
    }
}
