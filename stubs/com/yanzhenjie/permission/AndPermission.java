// Stand-in for the AndPermission library (not served here): asks for Android runtime permissions
// and calls onGranted (all granted) or onDenied (the denied ones) from the real answer.
// start(): permissions already granted (or Android before 6.0) answer at once; otherwise, from a
// FragmentActivity, a headless fragment asks the system and answers when the system does. From any
// other context nothing can be asked, so the current state is answered.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AndPermission {

    private static final String FRAGMENT_TAG = "com.yanzhenjie.permission.request";

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static final class Options {

        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            return new Request(context, permissions);
        }
    }

    public static final class Request {

        private final Context context;
        private final String[] permissions;
        private Action granted;
        private Action denied;

        Request(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions == null ? new String[0] : permissions.clone();
        }

        public Request onGranted(Action action) {
            this.granted = action;
            return this;
        }

        public Request onDenied(Action action) {
            this.denied = action;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
            }
            if (missing.isEmpty()) {
                deliver(Arrays.asList(permissions), new ArrayList<String>());
                return;
            }
            // Only a FragmentActivity found by unwrapping the context can ask here, so from a
            // Service or a plain Activity this stub answers with the current state. AndPermission
            // can ask from any Context.
            FragmentActivity activity = findFragmentActivity(context);
            if (activity == null || activity.isFinishing()) {
                List<String> have = new ArrayList<String>(Arrays.asList(permissions));
                have.removeAll(missing);
                deliver(have, missing);
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm.isDestroyed()) {
                List<String> have = new ArrayList<String>(Arrays.asList(permissions));
                have.removeAll(missing);
                deliver(have, missing);
                return;
            }
            PermissionRequestFragment fragment = new PermissionRequestFragment();
            fragment.setCallback(new PermissionRequestFragment.ResultCallback() {
                @Override
                public void onResult(List<String> grantedNow, List<String> deniedNow) {
                    List<String> all = new ArrayList<String>(Arrays.asList(permissions));
                    all.removeAll(deniedNow);
                    deliver(all, deniedNow);
                }
            });
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            fragment.requestPermissions(missing.toArray(new String[0]), PermissionRequestFragment.REQUEST_CODE);
        }

        private void deliver(List<String> have, List<String> lacking) {
            if (lacking.isEmpty()) {
                if (granted != null) {
                    granted.onAction(new ArrayList<String>(have));
                }
            } else if (denied != null) {
                denied.onAction(new ArrayList<String>(lacking));
            }
        }
    }

    static FragmentActivity findFragmentActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            if (c instanceof Activity) {
                return null;
            }
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return null;
    }
}
