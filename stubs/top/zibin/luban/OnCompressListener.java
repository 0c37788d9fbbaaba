// Stand-in for the Luban image compressor (not served here): progress of a compression run.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    /** index: position of the source in the order they were loaded. */
    void onSuccess(int index, File file);

    void onError(int index, Throwable e);
}
