package compat;

/** Stands for AndroidX's accessibility node info wrapper (AAR only). */
public class NodeInfo {
}
