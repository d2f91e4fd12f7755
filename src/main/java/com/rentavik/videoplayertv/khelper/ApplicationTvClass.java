/*
 * Application subclass with no startup work beyond the framework default.
 */
package com.rentavik.videoplayertv.khelper;

import android.app.Application;

public final class ApplicationTvClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
