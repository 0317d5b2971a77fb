package app.dispatch;

/** Stands for a measurement library part that holds the runtime. */
public class RuntimeHolder {
    public Object runtime;
}
