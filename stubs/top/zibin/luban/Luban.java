// Stand-in for the Luban image compressor (not served here). launch() works through the loaded
// paths on a background thread and reports on the main thread: onStart once, then for each path
// onSuccess(index, file) or onError(index, error). A path is handed back unchanged when the filter
// predicate says no, or when the file is not larger than ignoreBy KB. Otherwise the image is
// decoded, scaled down and written as JPEG to <cache dir>/luban_disk_cache/ under the gear asked
// for with putGear:
//   gear 3 (GEAR_STRONG): halved until the longer side is at most 1280 px, JPEG quality 60;
//   any other gear:       halved until the longer side is at most 1920 px, JPEG quality 80.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    public static final int GEAR_STRONG = 3;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<String>();
        private int ignoreByKb = 100;
        private int gear;
        private CompressionPredicate predicate;
        private OnCompressListener listener;
        private String targetDir;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file == null ? null : file.getAbsolutePath());
            return this;
        }

        /** Files not larger than this many KB are handed back unchanged. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder putGear(int gear) {
            this.gear = gear;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final List<String> work = new ArrayList<String>(paths);
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener l = listener;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (l != null) {
                        l.onStart();
                    }
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < work.size(); i++) {
                        final int index = i;
                        try {
                            final File out = compress(work.get(i));
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (l != null) {
                                        l.onSuccess(index, out);
                                    }
                                }
                            });
                        } catch (final Exception e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (l != null) {
                                        l.onError(index, e);
                                    }
                                }
                            });
                        }
                    }
                }
            }, "luban-compress").start();
        }

        /** Compresses one path under the rules in the file header (also usable synchronously). */
        public File compress(String path) throws IOException {
            if (path == null || path.isEmpty()) {
                throw new IOException("no image path");
            }
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no such image: " + path);
            }
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (source.length() <= ignoreByKb * 1024L) {
                return source;
            }
            int maxSide = gear == GEAR_STRONG ? 1280 : 1920;
            int quality = gear == GEAR_STRONG ? 60 : 80;

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longer / sample > maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) {
                throw new IOException("not a decodable image: " + path);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)) {
                    throw new IOException("JPEG encoding failed for " + path);
                }
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
