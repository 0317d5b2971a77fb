package io.flutter.plugin.editing;

/** Stands for Flutter's text-input client types. */
public enum l_2 {
    NO_TARGET, FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW
}
