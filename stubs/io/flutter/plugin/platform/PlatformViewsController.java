package io.flutter.plugin.platform;

/** Stands for Flutter's platform-views controller; the stand-in engine shows no views. */
public class PlatformViewsController {
}
