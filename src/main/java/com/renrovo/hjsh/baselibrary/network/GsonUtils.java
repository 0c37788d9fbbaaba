/*
 * Converts between JSON text, already-parsed objects such as maps and lists, and typed beans using
 * Gson. The object-to-bean methods serialize their input back to JSON and parse it again as the
 * target class, so a structure Gson built for an untyped value becomes an instance of that class.
 * getBean, getBeanList and listKeyMaps swallow parse errors. On failure getBean returns null and
 * the two list methods return an empty list, so none of them throw.
 */
package com.renrovo.hjsh.baselibrary.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    /**
     * Shared instance used by json2beanList, json2bean and jsonO2bean; the changeGson methods use
     * the Gson the caller passes instead.
     */
    private static Gson gson = new Gson();

    public static <T> List<T> json2beanList(Object jsonString, Class<T> clazz) {
        List<T> lst = new ArrayList<>();
        // The argument must already be a List, for example one Gson built for an untyped field, or
        // this cast throws ClassCastException; each element is converted separately through
        // jsonO2bean.
        List<Object> jsonO = (List<Object>) jsonString;
        for (int i = 0; i < jsonO.size(); i++) {
            T t = jsonO2bean(jsonO.get(i), clazz);
            lst.add(t);
        }
        return lst;
    }

    public static <T> List<T> changeGsonBeanList(Gson gson, Object jsonString, Class<T> clazz) {
        List<Object> jsonO = (List<Object>) jsonString;
        List<T> list = new ArrayList<>();
        for (int i = 0; i < jsonO.size(); i++) {
            T t = changeGsonToBean(gson, jsonO.get(i), clazz);
            list.add(t);
        }
        return list;
    }

    /**
     * 将对象经Gson转换为实体对象
     *
     * @param gsonData 要转换的对象
     * @param cls      转换的实体类
     * @return 转换的对象
     */
    public static <T> T changeGsonToBean(Gson gson, Object gsonData, Class<T> cls) {
        String gsonString = gson.toJson(gsonData);
        T t = gson.fromJson(gsonString, cls);
        return t;
    }

    public static <T> T json2bean(Object jsonString, Class<T> clazz) {
        // Works only when toString() yields JSON, as it does for a String argument; a Map's
        // toString() gives the {k=v} form, not JSON.
        String json = jsonString.toString();
        T t = gson.fromJson(json, clazz);
        return t;
    }

    public static <T> T jsonO2bean(Object jsonObject, Class<T> clazz) {
        String json = gson.toJson(jsonObject);
        T t = gson.fromJson(json, clazz);
        return t;
    }

    /**
     * 将json解析成实体
     *
     * @param json     数据字符串
     * @param classOfT 解析实体
     */
    public static <T> T getBean(String json, Class<T> classOfT) {
        T t = null;
        try {
            t = new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * 将json解析成集合
     *
     * @param json     数据字符串
     * @param classOfT 解析实体
     */
    public static <T> List<T> getBeanList(String json, Class<T> classOfT) {
        List<T> list = new ArrayList<>();
        try {
            // TypeToken.getParameterized builds the runtime type List<classOfT>, so elements come
            // back as classOfT instances rather than maps.
            list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, classOfT).getType());
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 将json解析成List<Map<String, Object>> 集合
     *
     * @param json 数据字符串
     */
    public static List<Map<String, Object>> listKeyMaps(String json) {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            // With no bean type given, Gson fills the maps with its defaults for untyped values,
            // so JSON numbers arrive as Double.
            list = new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (Exception e) {
        }
        return list;
    }
}
