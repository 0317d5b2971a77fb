package compat;

import android.view.accessibility.AccessibilityNodeProvider;

/** Stands for AndroidX's accessibility node provider (AAR only), which hands on to its owner. */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final Object owner;

    public NodeProviderBase(Object owner) {
        this.owner = owner;
    }
}
