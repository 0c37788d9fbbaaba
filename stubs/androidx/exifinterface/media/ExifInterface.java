// Stand-in for androidx.exifinterface's ExifInterface (the library is not served here). Glide 4.11
// reads every decoded image's orientation through it, and without the class every image load
// fails. Only what Glide calls: reading from a stream and the orientation tag, which this
// stand-in always answers with the caller's default (no rotation).
package androidx.exifinterface.media;

import java.io.InputStream;

public class ExifInterface {
    public static final String TAG_ORIENTATION = "Orientation";
    public static final int ORIENTATION_UNDEFINED = 0;
    public static final int ORIENTATION_NORMAL = 1;

    public ExifInterface(InputStream inputStream) {
        if (inputStream == null) {
            throw new NullPointerException("inputStream cannot be null");
        }
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return defaultValue;
    }
}
