package common

/** What the services broadcast about themselves; [action] is the broadcast's Intent action. */
enum class ServiceAction {
    SERVICE_CREATED,
    SERVICE_DESTROYED;

    val action: String get() = "com.zenvonor.client.action.$name"
}
