/*
 * Checks that Robolectric's start of the app, which builds the Application named in the manifest,
 * leaves that same instance in each of the three static holders the rest of the code reads.
 */
package com.zenvonor.client;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    @Test
    public void startingTheAppFillsAppHolder() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        assertSame(Application.class, application.getClass());
        assertSame(application, shared.AppHolder.application);
        assertSame(application, app.core.AppHolder.application);
        assertSame(application, com.zenvonor.client.core.CoreLoader.appContext);
    }
}
