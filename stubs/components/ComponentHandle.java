package components;

/** Stands for a Firebase handle of a component. */
public class ComponentHandle {
    public final Component component;

    public ComponentHandle(Component component) {
        this.component = component;
    }
}
