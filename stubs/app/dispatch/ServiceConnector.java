package app.dispatch;

/** Stands for the measurement library's service connection of its service client. */
public class ServiceConnector {
    public ServiceClient client;
}
