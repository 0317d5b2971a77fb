package com.zenvonor.client;

import com.zenvonor.client.core.CoreLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): runs the real app in its host, Robolectric, and prints what
 * happens. Robolectric has already created the Application from the manifest when this starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static void say(String line) {
        System.out.println("[app] " + line);
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        android.app.Application application = RuntimeEnvironment.getApplication();
        say("Application started: " + application.getClass().getName());
        say("AppHolder.application set: " + (shared.AppHolder.application == application));
        CoreLoader.appContext = application;
        say("core GO usable: " + CoreLoader.INSTANCE.isGoVariantUsable() + " (" + CoreLoader.goResult.status + ")");
        say("core RUST usable: " + CoreLoader.INSTANCE.isRustVariantUsable() + " (" + CoreLoader.rustResult.status + ")");
    }
}
