/*
 * Stores values in one private SharedPreferences file, reached through the application object.
 * setParam and getParam choose the typed setter or getter from the value's class. putBean and
 * getBean store whole objects as Gson JSON, keyed by class name. Every write uses apply, so it
 * reaches disk in the background.
 */
package com.example.anyangcppcc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.anyangcppcc.MyApplication;
import com.google.gson.Gson;

/**
 * SharedPreferences 存取：登录信息、设置和当前用户资料
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, including String and Double, is stored as text. A null value becomes
            // the text "null", and 1.5d becomes "1.5".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        // A key must be read with a default of the same type it was stored as, because
        // SharedPreferences throws ClassCastException on a mismatch.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // With a null default, a missing key returns null.
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 以 JSON 保存对象，键为它的类名
     */
    public static void putBean(Object bean) {
        // Keyed by the full class name, so each class has one stored object and saving another
        // replaces it.
        getSp().edit().putString(bean.getClass().getName(), new Gson().toJson(bean)).apply();
    }

    /**
     * 读取 putBean 保存的对象，没有时返回 null
     */
    public static <T> T getBean(Class<T> clazz) {
        String json = getSp().getString(clazz.getName(), null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public static void clear(String key) {
        getSp().edit().remove(key).apply();
    }

    public static void clearAll() {
        // Removes every key, stored beans included.
        getSp().edit().clear().apply();
    }
}
