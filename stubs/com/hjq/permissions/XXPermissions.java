// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: permission
// requests through Android's own permission API, made by a headless fragment of the activity.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class XXPermissions {

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permissions.addAll(Arrays.asList(group));
        return this;
    }

    /** Asks for the permissions not granted yet and reports the outcome to callback. */
    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(permissions);
        if (getDenied(context, asked).isEmpty()) {
            callback.onGranted(asked, true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            callback.onDenied(getDenied(context, asked), false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = asked.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /** The permissions in the list that are not granted. */
    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Each permission goes through checkSelfPermission here, unlike XXPermissions, which
            // checks special permissions such as drawing over other apps with their own system
            // APIs.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Whether any of the permissions is denied and the system will no longer ask for it. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the app's settings page, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, String[]... permissions) {
        // The permission arguments are ignored and the app details page always opens, unlike
        // XXPermissions, which picks the settings page from the permissions asked for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Fragment fragment, String[]... permissions) {
        startPermissionActivity(fragment.requireContext(), permissions);
    }

    @Nullable
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that makes one request and removes itself. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "XXPermissions";
        String[] permissions;
        OnPermissionCallback callback;
        private ActivityResultLauncher<String[]> launcher;
        private boolean requested;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to do.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (launcher != null && !requested) {
                requested = true;
                launcher.launch(permissions);
            }
        }

        private void onResult(@NonNull Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) {
                callback.onDenied(denied, isDoNotAskAgainPermissions(requireActivity(), denied.toArray(new String[0])));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
