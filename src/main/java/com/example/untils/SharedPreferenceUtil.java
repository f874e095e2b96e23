package com.example.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. App.onCreate hands it the context; unset keys read as "".
 */
public class SharedPreferenceUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("taiji", Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getStringData(String key) {
        return sp.getString(key, "");
    }
}
