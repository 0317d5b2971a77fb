package common;

/**
 * The name the services' continuations keep a state under; app.service.ServiceState, the enum that
 * does the work, implements it.
 */
public interface ServiceState {
}
