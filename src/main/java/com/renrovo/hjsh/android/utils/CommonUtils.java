/*
 * Utility helpers for Android screens: input filters that limit what an EditText accepts, two ways
 * to check whether a package is installed, and launchers for the PictureSelector camera and
 * gallery. Both launchers follow the same steps. They clear the selector's cached image files and
 * build an images-only model with the app theme and the Glide engine. Then they apply crop and
 * compress settings chosen by cropType, followed by the settings every type shares. Last, they
 * deliver the result either to a callback or to onActivityResult under request code 188.
 */
package com.renrovo.hjsh.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.renrovo.hjsh.android.R;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {



    /**
     * Allows only ASCII letters, digits and CJK ideographs. Any insertion that contains another
     * character, including a space, is dropped whole rather than trimmed to its allowed
     * characters.
     */
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {

            // Matches any single character outside a-z, A-Z, 0-9 and the range U+4E00 to U+9FA5,
            // so one find() is enough to reject the input.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]", Pattern.CASE_INSENSITIVE
                    | Pattern.UNICODE_CASE);

            public CharSequence filter(CharSequence source, int start, int end,
                                       android.text.Spanned dest, int dstart, int dend) {


                // The matcher runs over the whole source, not only start to end. Returning an
                // empty string cancels the insertion and returning null accepts it unchanged, so
                // pasting "ab c" inserts nothing.
                Matcher matcher = pattern.matcher(source);
                if (source.equals(" ") || matcher.find()) {
                    return "";
                }
                return null;
            }

        };
        // setFilters replaces the whole filter array, so any filter set earlier, such as a length
        // limit, stops applying after this call.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Works the same way as above, but only CJK ideographs in U+4E00 to U+9FA5 pass. Letters,
     * digits, spaces and punctuation each cause the insertion to be dropped.
     */
    public static void setEditTextChineseInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {

            Pattern pattern = Pattern.compile("[^\\u4E00-\\u9FA5]", Pattern.CASE_INSENSITIVE
                    | Pattern.UNICODE_CASE);

            public CharSequence filter(CharSequence source, int start, int end,
                                       android.text.Spanned dest, int dstart, int dend) {


                Matcher matcher = pattern.matcher(source);
                if (source.equals(" ") || matcher.find()) {
                    return "";
                }
                return null;
            }

        };
        editText.setFilters(new InputFilter[]{filter});
    }



    /**
     * 通过应用包名检查应用是否已经安装
     */
    public static boolean checkHasInstalledApp(Context context,String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed. Any
            // RuntimeException from the package manager is also treated as not installed.
            packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS);
            app_installed = true;
        }  catch (PackageManager.NameNotFoundException |RuntimeException e ) {
            app_installed = false;
        }
        return app_installed;
    }

    /*
     * 判断应用程序是否已经安装(应用包名)
     */
    public static boolean isInstallApp(Context context, String PACK_NAME) {
        boolean got = false;
        List<PackageInfo> pinfo = context.getPackageManager()
                .getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                // Installed names are lowercased before an exact comparison, so PACK_NAME matches
                // only when it is passed in lowercase. A null list yields false.
                String pn = pinfo.get(i).packageName.toLowerCase(Locale.ENGLISH);
                if (pn.equals(PACK_NAME)) {
                    got = true;
                    break;
                }
            }
        }
        return got;
    }


    /**
     * With no callback, the chosen photo reaches the activity's onActivityResult under request
     * code 188.
     */
    public static void openTakePhoto(Activity mContext, int cropType, List<LocalMedia> selectList){
        openTakePhoto(mContext, cropType, selectList, null);
    }

    /**
     * With a callback the result comes back through it instead of onActivityResult.
     */
    public static void openTakePhoto(Activity mContext, int cropType, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> callback){

        // Clears the selector's cached image files before a new capture starts.
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .imageEngine(GlideEngine.getInstance());
        // cropType picks the crop profile. Type 1 is a circular crop at quality 50, and type 2
        // keeps the photo uncropped at quality 80. Type 3 is a 1:1 crop, and any other value is a
        // 16:9 crop; these last two have an 800x480 output size and quality 80.
        if (cropType==1){
            pictureSelectionModel
                    .circleDimmedLayer(true)
                    .enableCrop(true)
                    .cropCompressQuality(50)
                    .minimumCompressSize(100)
                    .showCropFrame(false)
                    .showCropGrid(false);
        }else if (cropType==2){
            pictureSelectionModel.cropCompressQuality(80)
                    .minimumCompressSize(100)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .enableCrop(false);
        }else if (cropType==3){
            pictureSelectionModel.showCropFrame(true)
                    .showCropGrid(false)
                    .cropCompressQuality(80)
                    .minimumCompressSize(100)
                    .cropWH(800,480)
                    .withAspectRatio(1,1)
                    .enableCrop(true);
        }else {
            pictureSelectionModel
                    .enableCrop(true)
                    .cropCompressQuality(80)
                    .minimumCompressSize(100)
                    .cropWH(800,480)//裁剪输出宽高
                    .withAspectRatio(16, 9)
                    .showCropFrame(true)
                    .showCropGrid(false);//显示裁剪矩形网格 true or false
        }
        // These settings apply after every crop profile: exactly one image in single-selection
        // mode, compression on, no previews or GIFs, and free-style crop with rotate and scale
        // gestures. selectList is handed to the selector as the current selection.
        pictureSelectionModel.maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(false)
                .rotateEnabled(true)
                .scaleEnabled(true);
        // A non-null callback receives the result directly. Otherwise the result comes back
        // through onActivityResult with request code 188, which the caller has to match.
        if (callback != null) {
            pictureSelectionModel.forResult(callback);
        } else {
            pictureSelectionModel.forResult(188);
        }
    }


    public static void openPhotoAlbum(Activity mContext, int cropType, List<LocalMedia> selectList){
        openPhotoAlbum(mContext, cropType, selectList, null);
    }

    /**
     * Gallery version of openTakePhoto with the same crop profiles, except that type 2 uses
     * quality 100 and the default profile also sets maxSelectNum to 9. Single-selection mode is
     * set inside each branch, not in the shared block.
     */
    public static void openPhotoAlbum(Activity mContext, int cropType, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> callback){
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .imageEngine(GlideEngine.getInstance());
        if (cropType==1){
            pictureSelectionModel
                    .circleDimmedLayer(true)
                    .enableCrop(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .cropCompressQuality(50)
                    .minimumCompressSize(100)
                    .showCropFrame(false)
                    .showCropGrid(false);
        }else if (cropType==2){
            pictureSelectionModel.selectionMode(PictureConfig.SINGLE)
                    .cropCompressQuality(100)
                    .minimumCompressSize(100)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .enableCrop(false);
        }else if (cropType==3){
            pictureSelectionModel.showCropFrame(true)
                    .showCropGrid(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .cropCompressQuality(80)
                    .minimumCompressSize(100)
                    .cropWH(800,480)
                    .withAspectRatio(1,1)
                    .enableCrop(true);
        }else {
            pictureSelectionModel
                    .enableCrop(true)
                    .maxSelectNum(9)
                    .selectionMode(PictureConfig.SINGLE)
                    .cropCompressQuality(80)
                    .minimumCompressSize(100)
                    .cropWH(800,480)//裁剪输出宽高
                    .withAspectRatio(16, 9)
                    .showCropFrame(true)
                    .showCropGrid(false);//显示裁剪矩形网格 true or false
        }
        // Gallery settings shared by all profiles: a four-column grid, at least one pick,
        // compression with synOrAsy(true), and drag and zoom effects.
        pictureSelectionModel.minSelectNum(1)
                .imageSpanCount(4)
                .previewImage(false)
                .isGif(false)
                .isCamera(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .isDragFrame(true)
                .rotateEnabled(true)
                .scaleEnabled(true);
        // The callback gets the result if one is given; otherwise it comes back under request code
        // 188.
        if (callback != null) {
            pictureSelectionModel.forResult(callback);
        } else {
            pictureSelectionModel.forResult(188);
        }
    }

}
