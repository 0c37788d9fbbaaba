// Stand-in for the RxPermissions library (not served here): request(...) asks Android for the
// runtime permissions and emits one Boolean, true only when all of them are granted, then
// completes. Permissions already granted (or Android before 6.0) answer at once; otherwise, from a
// FragmentActivity, a headless fragment asks the system and the answer is emitted when the system
// gives it. From a plain Activity nothing can be asked, so the current state is emitted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions2.request";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<String>();
                for (String p : permissions) {
                    if (!isGranted(p)) {
                        missing.add(p);
                    }
                }
                if (missing.isEmpty()) {
                    emit(emitter, true);
                    return;
                }
                if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
                    emit(emitter, false);
                    return;
                }
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                if (fm.isDestroyed()) {
                    emit(emitter, false);
                    return;
                }
                RxPermissionsFragment fragment = new RxPermissionsFragment();
                fragment.setCallback(new RxPermissionsFragment.ResultCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        emit(emitter, allGranted);
                    }
                });
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
                fragment.requestPermissions(missing.toArray(new String[0]), RxPermissionsFragment.REQUEST_CODE);
            }
        });
    }

    private static void emit(ObservableEmitter<Boolean> emitter, boolean value) {
        if (!emitter.isDisposed()) {
            emitter.onNext(value);
            emitter.onComplete();
        }
    }
}
