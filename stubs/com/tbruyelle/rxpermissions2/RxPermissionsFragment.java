// Stand-in for the RxPermissions library (not served here): a headless fragment that asks Android
// for runtime permissions and hands back the answer it gets.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    static final int REQUEST_CODE = 0x2a2;

    interface ResultCallback {
        void onResult(boolean allGranted);
    }

    private ResultCallback callback;

    public RxPermissionsFragment() {
    }

    void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean all = permissions.length > 0 && grantResults.length == permissions.length;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        ResultCallback cb = callback;
        callback = null;
        if (isAdded()) {
            // This stub removes itself after one answer; RxPermissions instead keeps one tagged
            // fragment added and reuses it for later requests.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (cb != null) {
            cb.onResult(all);
        }
    }
}
