package widget;

/** Stands for AppCompat's toolbar item-click listener. */
public interface ToolbarMenuListener {
}
