package support;

/** Stands for AppCompat's delayed submenu task of a kind (AAR only). */
public class DelayedTask implements Runnable {
    public final Object owner;
    public final Object nextInfo;
    public final Object item;
    public final Object menu;
    public final int kind;

    public DelayedTask(Object owner, Object nextInfo, Object item, Object menu, int kind, boolean unused) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
