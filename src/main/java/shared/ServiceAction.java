package shared;

/** The entry points' name for {@link common.ServiceAction}: the broadcasts the receiver takes. */
public final class ServiceAction {
    public static final common.ServiceAction SERVICE_CREATED = common.ServiceAction.SERVICE_CREATED;
    public static final common.ServiceAction SERVICE_DESTROYED = common.ServiceAction.SERVICE_DESTROYED;

    private ServiceAction() {
    }
}
