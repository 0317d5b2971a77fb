package api;

/** Stands for a Play services API client: its bound service and its disconnect. */
public interface ApiClient {
    Object getService();

    void disconnect(String reason);
}
