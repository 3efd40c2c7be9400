// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): asks Android for permissions
// (the system permission dialog, or for MANAGE_EXTERNAL_STORAGE on Android 11+ its settings
// page) through a headless fragment of the calling activity, and reports what Android answered.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    /** Answers at once when everything is granted; otherwise asks (needs a FragmentActivity). */
    public void request(OnPermissionCallback callback) {
        List<String> permissions = new ArrayList<>(mPermissions);
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= isGranted(mContext, permission);
        }
        if (allGranted) {
            callback.onGranted(permissions, true);
            return;
        }
        if (!(mContext instanceof FragmentActivity)) {
            // nothing to show a permission dialog on
            report(mContext, null, permissions, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /** Opens the system page where the user can grant permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(MANAGE_EXTERNAL_STORAGE)) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Before Android 11 all-files access is the storage permission itself. */
    private static boolean isSpecial(String permission) {
        return MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    private static String runtimeName(String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return permission;
    }

    /** What Android says now: granted or not (all-files access on Android 11+ for MANAGE_EXTERNAL_STORAGE). */
    public static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) {
            // all-files access is an app op: its mode decides, the permission only when the mode is default
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    Process.myUid(), context.getPackageName());
            if (mode != AppOpsManager.MODE_DEFAULT) {
                return mode == AppOpsManager.MODE_ALLOWED;
            }
        }
        return ContextCompat.checkSelfPermission(context, runtimeName(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted ones to onGranted, denied ones to onDenied; asker (may be null) tells "never ask again". */
    private static void report(Context context, Fragment asker, List<String> permissions, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // just asked and no rationale any more: the user ticked "don't ask again"
                never |= asker != null && !isSpecial(permission)
                        && !asker.shouldShowRequestPermissionRationale(runtimeName(permission));
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Asks from inside the activity and reports the answer once; the system dialogs come first, then the settings page. */
    public static final class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 1024;

        private List<String> mPermissions;
        private OnPermissionCallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) {
                // recreated by the system after the caller is gone
                finish();
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String permission : mPermissions) {
                if (!isSpecial(permission) && !isGranted(requireContext(), permission)) {
                    runtime.add(runtimeName(permission));
                }
            }
            if (runtime.isEmpty()) {
                askSpecialOrReport();
            } else {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                askSpecialOrReport();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) {
                reportAndFinish();
            }
        }

        private void askSpecialOrReport() {
            for (String permission : mPermissions) {
                if (isSpecial(permission) && !isGranted(requireContext(), permission)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + requireContext().getPackageName()));
                    try {
                        startActivityForResult(intent, REQUEST_CODE);
                        return;
                    } catch (ActivityNotFoundException e) {
                        break;
                    }
                }
            }
            reportAndFinish();
        }

        private void reportAndFinish() {
            OnPermissionCallback callback = mCallback;
            mCallback = null;
            if (callback != null) {
                report(requireContext(), this, mPermissions, callback);
            }
            finish();
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
