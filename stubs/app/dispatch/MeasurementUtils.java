package app.dispatch;

import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Collection;

/** Stands for the measurement library's utilities, on its runtime's worker, answering from the device and their input. */
public class MeasurementUtils {
    public Object runtime;

    public void checkOnWorker() {
        ((MeasurementRuntime) runtime).worker.checkOnWorker();
    }

    /** 1 (eligible) where the device has the ad services' measurement API, Android 13 on; 0 elsewhere. */
    public long getTriggerEligibility() {
        return Build.VERSION.SDK_INT >= 33 ? 1L : 0L;
    }

    /** The installed Play services' version code over 1000, or 0 when Play services is not installed. */
    public long getServiceVersion() {
        try {
            return ((MeasurementRuntime) runtime).context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode() / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /** Whether the upload settings, a collection of package names, name the package. */
    public boolean isSgtmPackage(String packageName, Object uploadSettings) {
        return uploadSettings instanceof Collection && ((Collection<?>) uploadSettings).contains(packageName);
    }
}
