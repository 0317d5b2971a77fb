package io.flutter.plugin.editing;

/** Stands for a Flutter embedding callback interface. */
public interface a_2 {
}
