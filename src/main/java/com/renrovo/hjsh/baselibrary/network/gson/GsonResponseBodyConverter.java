/*
 * Retrofit converter that reads the whole response body into a string and parses it with a Gson
 * TypeAdapter in lenient mode. If that parse fails, it parses the same text a second time through
 * adapter.fromJson. replaceBlank is a separate helper that strips whitespace.
 */
package com.renrovo.hjsh.baselibrary.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.renrovo.hjsh.baselibrary.log.XLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * \s* matches runs of whitespace, so replaceAll removes spaces, tabs and line breaks, e.g. "a
     * b\n" becomes "ab".
     */
    private static String pattern = "\\s*|\t|\r|\n";

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter, Gson gson) {
        this.adapter = adapter;
        this.gson = gson;
    }

    /**
     * 将OKHttp的ResponseBody（body()返回的body.）转换，
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body is buffered into a string because a stream can be read only once and the catch
        // branch has to parse the text again.
        String json = value.string();
        try {
            JsonReader jsonReader1 = gson.newJsonReader(new StringReader(json));
            jsonReader1.setLenient(true);
            return adapter.read(jsonReader1);
        } catch (Exception e) {
            XLog.e("GsonResponseBodyConverter==", e.toString());
            JsonReader jsonReader2 = gson.newJsonReader(new StringReader(json));
            jsonReader2.setLenient(true);
            // Exceptions from this second parse are not caught and propagate to Retrofit.
            return adapter.fromJson(new StringReader(json));
        } finally {
            // Runs after either path, so the body is closed on success and on failure.
            value.close();
        }
    }

    public static String replaceBlank(String str) {
        String dest = "";
        // Null input yields an empty string.
        if (str != null) {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
