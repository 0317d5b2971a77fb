package online;

/** Stands for a library's handler kinds. */
public enum HandlerType {
    GENERAL
}
