package services;

/** Stands for a Firebase registry whose paths hold its base directory. */
public class ServiceRegistry {
    public Object paths;
}
