/*
 * Plugs one Gson instance into Retrofit. For each declared body type it looks up Gson's type
 * adapter once, then hands responses to GsonResponseBodyConverter along with the Gson, and writes
 * request objects as UTF-8 JSON through the inner converter. Both directions share the same Gson,
 * so any adapter or setting registered on it applies to reading and writing alike.
 */
package com.renrovo.hjsh.baselibrary.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import com.google.gson.stream.JsonWriter;

/**
 * Retrofit 的 Gson 转换工厂：响应体交给 {@link GsonResponseBodyConverter}（宽松解析），
 * 请求体按 JSON 写出。Http.getGson() 给的 Gson 带“非数组的 List 字段变为空列表”的规则。
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * The no-argument variant builds a default Gson, so it has none of the adapters registered on
     * a custom instance.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        // A null Gson fails here, when the factory is created, rather than on the first request
        // conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved when Retrofit asks for a converter, not on each conversion.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(adapter, gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 把对象写成 application/json 请求体。
     */
    static final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        private static final Charset UTF_8 = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        @SuppressWarnings("unchecked")
        JsonRequestBodyConverter(Gson gson, TypeAdapter<?> adapter) {
            this.gson = gson;
            // The unchecked cast holds because the adapter came from TypeToken.get for the same
            // type that Retrofit converts as T.
            this.adapter = (TypeAdapter<T>) adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // An explicit UTF-8 writer keeps the bytes in step with the charset declared in
            // MEDIA_TYPE.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            // newJsonWriter applies this Gson's own settings, such as null serialization and HTML
            // escaping, to the output.
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer chain into the buffer; reading the buffer before this
            // could give a truncated body.
            jsonWriter.close();
            // readByteString drains the buffer into an immutable byte string, so the body can be
            // written more than once.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
