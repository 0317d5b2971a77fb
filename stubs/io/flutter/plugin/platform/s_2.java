package io.flutter.plugin.platform;

/** Short name for {@link PlatformViewsController}. */
public class s_2 extends PlatformViewsController {
}
