package widget;

/** Stands for AppCompat's action-menu item-click listener. */
public interface MenuItemClickListener {
}
