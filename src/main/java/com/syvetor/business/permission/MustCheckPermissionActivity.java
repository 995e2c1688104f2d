/*
 * Asks for write-external-storage and read-phone-state through StoragePermissionDispatcher.
 * checkPermission() starts this activity only when at least one of the two is not held, and it
 * starts it as a new task because it uses the application context. onCreate makes the first
 * request, and onRequestPermissionsResult hands each result back to the dispatcher. The
 * package-private handlers steer the flow: checkStorageNeedPermission makes the second request,
 * and checkStorageNotPhoneStateNeedPermission sets RESULT_OK and finishes. The rationale handlers
 * always proceed, the denial handlers repeat their own request, and the never-ask-again handlers
 * finish without setting a result.
 */
package com.syvetor.business.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.utils.AppHelper;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 必须的权限（存储、设备信息）：申请到后返回 RESULT_OK
 */
public class MustCheckPermissionActivity extends BaseActivity {
    private static final String[] MUST_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    public static boolean needRequestPermission(Context context) {
        return !PermissionUtils.hasSelfPermissions(context, MUST_PERMISSIONS);
    }

    public static void checkPermission() {
        Context context = AppHelper.getApplication();
        if (needRequestPermission(context)) {
            context.startActivity(new Intent(context, MustCheckPermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoragePermissionDispatcher.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets the dispatcher pick one of the handlers below;
        // without it none of them would run.
        StoragePermissionDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void checkStorageNeedPermission() {
        StoragePermissionDispatcher.requestStoragePhoneStatePermission(this);
    }

    void checkStorageNotPhoneStateNeedPermission() {
        setResult(RESULT_OK);
        finish();
    }

    void onStorageShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onStorageDenied() {
        StoragePermissionDispatcher.requestStoragePermission(this);
    }

    void onStorageNotPhoneStateDenied() {
        StoragePermissionDispatcher.requestStoragePhoneStatePermission(this);
    }

    void onStorageNeverAskAgain() {
        finish();
    }

    void onStorageNotPhoneStateNeverAskAgain() {
        finish();
    }
}
