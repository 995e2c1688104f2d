/*
 * Drives the runtime permission flow of MustCheckPermissionActivity for two permission groups,
 * each tied to its own request code. A request method first checks whether the group is already
 * granted and, if so, calls the activity's check method directly. Otherwise it lets the activity
 * show a rationale through a PermissionRequest, or asks the system straight away. The activity
 * must forward its permission result to onRequestPermissionsResult, which uses the request code to
 * pick the group and calls the matching granted, denied or never-ask-again method on the activity.
 */
package com.syvetor.business.permission;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs the storage permission requests of {@link MustCheckPermissionActivity}.
 */
final class StoragePermissionDispatcher {
    private static final String[] STORAGE_PERMISSIONS = new String[]{};
    /**
     * Request codes are matched in onRequestPermissionsResult, so the two must stay distinct or
     * one group's result would run the other group's callbacks.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{};
    private static final int REQUEST_STORAGE_PHONE_STATE = 1;
    private StoragePermissionDispatcher() {
    }

    /**
     * Checks the storage permissions and requests them if needed
     * @param target Host Class to Request Permission
     */
    static void requestStoragePermission(MustCheckPermissionActivity target) {
        // Already granted: skip the system dialog and go straight to the activity's work.
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    /**
     * Same three-step flow as requestStoragePermission, but for PHONE_STATE_PERMISSIONS with
     * REQUEST_STORAGE_PHONE_STATE and the StorageNotPhoneState callbacks.
     */
    static void requestStoragePhoneStatePermission(MustCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_STORAGE_PHONE_STATE);
        }
    }

    /**
     * Handles the permission request result
     * @param target Host Class to Request Permission
     */
    static void onRequestPermissionsResult(MustCheckPermissionActivity target, int requestCode, int[] grantResults) {
        // Unknown request codes fall through to default and are ignored, so the activity can
        // forward every result here.
        switch (requestCode) {
            case REQUEST_STORAGE_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    // After a refusal, a false rationale flag means the system will no longer show
                    // the dialog, so the never-ask-again callback runs instead of the plain denied
                    // one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Holds the activity only weakly so that a pending rationale does not keep it alive; once the
     * activity is collected, proceed and cancel return without doing anything.
     */
    private static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(MustCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }
                
        @Override
        public void proceed() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
                
        @Override
        public void cancel() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            target.onStorageDenied();
        }
    }

    /**
     * Rationale handle for the phone-state group; proceed requests again with
     * REQUEST_STORAGE_PHONE_STATE and cancel reports denial, with the same weak-reference guard.
     */
    private static final class PhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(MustCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_STORAGE_PHONE_STATE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            target.onStorageNotPhoneStateDenied();
        }
    }
}
