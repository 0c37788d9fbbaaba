/*
 * Lets the user pick an image by camera or from the album. A two-item SelectDialog is shown, and
 * the chosen item asks for the matching runtime permission before handing off to CommonUtils. A
 * PermissionInfoDialog explaining the request stays up while the permission prompt is open and is
 * dismissed on both grant and denial. The picked media is delivered to the caller's
 * OnResultCallbackListener, and ptype is passed through to the camera or album call.
 */
package com.renrovo.hjsh.android.ui.util;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.dialog.SelectDialog;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * activity and copyType are static and overwritten on every call; activity is cleared once the
 * picker dialog is built. The item and permission callbacks use aty and ptype.
 */
public class ShowPhoneDialog {

    public static Activity activity;

    public static int copyType;

    /**
     * The static activity is set before showDialog because showDialog reads it rather than taking
     * a parameter. The item order in list fixes the positions handled in onItemClick: 0 for the
     * first entry and 1 for the second.
     */
    public static void selectImageShowDialog(final Activity aty, int ptype, OnResultCallbackListener<LocalMedia> callback) {
        activity = aty;
        copyType = ptype;
        final List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The camera path runs only when external storage is mounted; otherwise a
                        // toast is shown and no permission is requested.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            final PermissionInfoDialog dialog = new PermissionInfoDialog(
                                    aty, "拍照需要相机权限，请点击允许，我们将调用相机功能为您提供拍照服务。");
                            dialog.show();
                            // Only CAMERA is requested here. On grant the explanation dialog
                            // closes and CommonUtils.openTakePhoto starts with the caller's ptype
                            // and callback.
                            AndPermission.with(aty)
                                    .permission(Manifest.permission.CAMERA)
                                    .onGranted(new Action() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            dialog.dismiss();
                                            CommonUtils.openTakePhoto(aty, ptype, null, callback);
                                        }
                                    }).onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    dialog.dismiss();
                                    ToastUtil.toast(aty, "请开启拍照权限");
                                }
                            })
                                    .start();

                        } else {
                            ToastUtil.toast(aty, "请检查是否开启sd卡读写权限");
                        }
                        break;
                    case 1:

                        final PermissionInfoDialog dialog1 = new PermissionInfoDialog(
                                aty, "从相册选择图片需要存储读写权限，请点击允许，我们将调用系统相册功能为您提供选择图片服务。");
                        dialog1.show();
                        // The album path asks for both read and write external storage. On grant
                        // it opens CommonUtils.openPhotoAlbum with the same arguments as the
                        // camera path.
                        AndPermission.with(aty)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        dialog1.dismiss();
                                        CommonUtils.openPhotoAlbum(aty, ptype, null, callback);
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                dialog1.dismiss();
                                ToastUtil.toast(aty, "请开启存储读写权限");
                            }
                        })
                                .start();
                        break;
                }
            }
        }, list);
        activity = null;
    }

    /**
     * Builds the dialog on the static activity, so that field must be non-null when this is
     * called. The dialog is shown only if the activity is not finishing, but it is returned either
     * way.
     */
    public static SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

}
