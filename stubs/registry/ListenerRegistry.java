package registry;

import java.util.ArrayList;

/** Stands for the media player's listener registry. */
public class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();
}
