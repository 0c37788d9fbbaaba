// Stand-in for the AndPermission library (not served here): a headless fragment that asks Android
// for runtime permissions and hands back the answer it gets.
package com.yanzhenjie.permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestFragment extends Fragment {

    static final int REQUEST_CODE = 0x2a1;

    interface ResultCallback {
        void onResult(List<String> granted, List<String> denied);
    }

    private ResultCallback callback;

    public PermissionRequestFragment() {
    }

    void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        ResultCallback cb = callback;
        callback = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (cb != null) {
            cb.onResult(granted, denied);
        }
    }
}
