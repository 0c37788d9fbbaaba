// Stand-in for a PictureSelector interface missing from the served pictureselector v2.7.3-rc10 (the
// project's callers use the later package and an ArrayList result). It extends the served
// com.luck.picture.lib.listener.OnResultCallbackListener, so it can be passed to the served
// PictureSelectionModel.forResult; results from there are passed on as an ArrayList.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;
import java.util.List;

public interface OnResultCallbackListener<T> extends com.luck.picture.lib.listener.OnResultCallbackListener<T> {

    void onResult(ArrayList<T> result);

    @Override
    void onCancel();

    @Override
    default void onResult(List<T> result) {
        onResult(result == null ? new ArrayList<T>() : new ArrayList<T>(result));
    }
}
