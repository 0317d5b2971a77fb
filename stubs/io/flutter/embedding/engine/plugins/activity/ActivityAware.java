package io.flutter.embedding.engine.plugins.activity;

/** Stands for Flutter's ActivityAware: a plug-in told when its engine gets or loses an activity. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
