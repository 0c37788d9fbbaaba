/*
 * Retrofit converter that returns the raw response body as a String, reading its character stream
 * in 5000-character chunks and closing the body afterwards.
 */
package com.renrovo.hjsh.baselibrary.network.gson;

import com.renrovo.hjsh.baselibrary.log.XLog;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        try {
            return readString(value.charStream());
        } finally {
            XLog.e("StringResponseBodyConverter==");
            value.close();
        }
    }

    String readString(Reader reader) throws IOException {
        XLog.e("测试66==");
        char[] buffer = new char[5000];
        StringBuilder result = new StringBuilder();

        int n;
        // read returns -1 at the end of the stream, and only the n characters actually read from
        // each chunk are appended.
        while ((n = reader.read(buffer)) != -1) {
            result.append(new String(buffer, 0, n));
        }
        XLog.e("测试55==");
        return result.toString();
    }
}
