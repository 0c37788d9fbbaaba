// Stand-in for the Meiqia customer-service SDK (not served here): the image loader the chat
// screens would use. Nothing in this stand-in loads images, so it asks for no method; an app
// loader (implements MQImageLoader) may offer displayImage.
package com.meiqia.meiqiasdk.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface MQImageLoader {

    /** Shows the image at path (a URL or file path) in imageView. Does nothing unless overridden. */
    default void displayImage(Context context, ImageView imageView, String path) {
    }
}
