package compat;

/** Stands for AndroidX's accessibility node provider from Android 8 (AAR only). */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(Object owner) {
        super(owner);
    }
}
