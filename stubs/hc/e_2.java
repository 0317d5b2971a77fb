package hc;

import java.util.HashMap;

/** Stand-in for the crash reporter's custom-keys map (generated name), holding at most its capacity. */
public final class e_2 {
    private final int capacity;
    private final HashMap<String, String> keys = new HashMap<>();

    public e_2(int capacity) {
        this.capacity = capacity;
    }

    /** Sets key to value; false when nothing changed or the map is full. */
    public synchronized boolean b(String key, String value) {
        if (value != null && value.equals(keys.get(key))) {
            return false;
        }
        if (!keys.containsKey(key) && keys.size() >= capacity) {
            return false;
        }
        keys.put(key, value);
        return true;
    }
}
