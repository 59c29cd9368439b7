/*
 * Stand-in for the kongqw permissions library's RequestPermissionsActivity (not served). Reads
 * EXTRA_REQUEST_CODE and EXTRA_PERMISSIONS, asks Android for the ones not yet granted, and tells
 * XPermissionsManager's listener whether all were granted or which are lacking; then finishes.
 */
package com.kongqw.permissionslibrary;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;

import java.util.ArrayList;

public class RequestPermissionsActivity extends Activity {
    public static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";
    public static final String EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS";

    private int requestCode;
    private ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        ArrayList<String> lacks = lacking(permissions);
        if (lacks.isEmpty()) {
            answer(lacks);
        } else {
            ActivityCompat.requestPermissions(this, lacks.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] asked, int[] grantResults) {
        super.onRequestPermissionsResult(code, asked, grantResults);
        ArrayList<String> lacks = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                lacks.add(asked[i]);
            }
        }
        answer(lacks);
    }

    private ArrayList<String> lacking(ArrayList<String> wanted) {
        ArrayList<String> lacks = new ArrayList<>();
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                lacks.add(permission);
            }
        }
        return lacks;
    }

    private void answer(ArrayList<String> lacks) {
        OnRequestPermissionsListener listener = XPermissionsManager.mOnRequestPermissionsListener;
        XPermissionsManager.mOnRequestPermissionsListener = null;
        if (listener != null) {
            if (lacks.isEmpty()) {
                listener.onPermissionsAuthorized(requestCode, permissions);
            } else {
                listener.onPermissionsNoAuthorization(requestCode, lacks);
            }
        }
        finish();
    }
}
