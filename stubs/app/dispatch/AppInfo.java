package app.dispatch;

/** Stands for the measurement library's app info sent to the service. */
public class AppInfo {
}
