package app.dispatch;

/** Stands for the measurement library's utilities. */
public interface MeasurementUtils {
    void checkOnWorker();

    long getTriggerEligibility();

    long getServiceVersion();

    boolean isSgtmPackage(String packageName, Object uploadSettings);
}
