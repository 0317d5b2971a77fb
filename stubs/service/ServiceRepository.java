package service;

/** Stands for a library repository that keeps the last pool it was given. */
public class ServiceRepository {
    public Pool pool;

    public static void applyPool(ServiceRepository repository, Pool pool) {
        repository.pool = pool;
    }
}
