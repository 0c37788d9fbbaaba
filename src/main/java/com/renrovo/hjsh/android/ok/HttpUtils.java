package com.renrovo.hjsh.android.ok;

import android.content.Context;

import com.renrovo.hjsh.baselibrary.base.BaseApplication;
import com.renrovo.hjsh.baselibrary.log.XLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Request log for debugging: in debug builds (XLog.isDebug) each OkHttpEngine request's URL and
 * form fields are appended, one line per request, to http_requests.log in the app's cache folder.
 * File values are written as their names. Release builds write nothing.
 */
public class HttpUtils {

    public static final String LOG_FILE_NAME = "http_requests.log";

    private HttpUtils() {
    }

    public static synchronized void saveRequest2File(Map<String, ?> params, String url) {
        if (!XLog.isDebug) {
            return;
        }
        Context context = BaseApplication.getAppContext();
        if (context == null || context.getCacheDir() == null) {
            return;
        }
        StringBuilder line = new StringBuilder();
        line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()))
                .append(' ').append(url);
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                Object v = e.getValue();
                line.append(' ').append(e.getKey()).append('=')
                        .append(v instanceof File ? ((File) v).getName() : String.valueOf(v));
            }
        }
        line.append('\n');
        try (Writer writer = new FileWriter(new File(context.getCacheDir(), LOG_FILE_NAME), true)) {
            writer.write(line.toString());
        } catch (IOException e) {
            XLog.e("HttpUtils", "request log not written: " + e.getMessage());
        }
    }
}
