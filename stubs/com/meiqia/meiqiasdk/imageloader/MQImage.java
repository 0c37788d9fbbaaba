// Stand-in for the Meiqia customer-service SDK (not served here): holds the image loader.
package com.meiqia.meiqiasdk.imageloader;

public final class MQImage {

    private static MQImageLoader imageLoader;

    private MQImage() {
    }

    public static synchronized void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }

    public static synchronized MQImageLoader getImageLoader() {
        return imageLoader;
    }
}
