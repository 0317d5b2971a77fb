package re;

/** Stands for the scanner plug-in's method result. */
public interface o_2 {
    void success(Object result);

    void error(String code, String message, Object details);
}
