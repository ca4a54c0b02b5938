package com.bririnex.stylish.men.beard.editer.application;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Checks and asks for the runtime permissions that the app needs; the answer comes back in the
 * activity's onRequestPermissionsResult with the given request code.
 */
public class MarshMallowPermission {

    private final Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * checkSelfPermission on Activity needs API 23 or later.
     */
    public boolean checkPermissionForExternalStorage() {
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera() {
        return activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForExternalStorage(int requestCode) {
        // Read is asked along with write, though the check above looks at write only.
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }

    public void requestPermissionForCamera(int requestCode) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
    }
}
