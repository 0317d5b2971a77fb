/*
 * Publishes this application object to AppHolder.application and CoreLoader.appContext as soon as
 * the base context is attached, which happens before onCreate.
 */
package com.zenvonor.client;

import android.content.Context;

import com.zenvonor.client.core.CoreLoader;

import shared.AppHolder;

public final class Application extends android.app.Application {
    @Override // android.app.Application, android.content.ContextWrapper
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppHolder.application = this;
        CoreLoader.appContext = this;
    }
}
