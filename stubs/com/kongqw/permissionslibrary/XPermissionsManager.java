/*
 * Stand-in for the kongqw permissions library's XPermissionsManager (not served). It holds the
 * application and the listener of the running request. A request sets the listener and starts
 * RequestPermissionsActivity with EXTRA_REQUEST_CODE and EXTRA_PERMISSIONS; that activity asks
 * Android for the permissions (ContextCompat / ActivityCompat) and answers the listener.
 */
package com.kongqw.permissionslibrary;

import android.app.Application;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;

public final class XPermissionsManager {
    public static Application mApplication;
    public static OnRequestPermissionsListener mOnRequestPermissionsListener;

    private XPermissionsManager() {
    }

    /** Called once from the Application; requests made before do nothing. */
    public static void init(Application application) {
        mApplication = application;
    }
}
