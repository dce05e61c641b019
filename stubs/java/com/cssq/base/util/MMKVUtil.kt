/* Stand-in for the maker's framework (com.cssq.base, not served): the app's settings, over SharedPreferences. */
package com.cssq.base.util

import android.content.Context
import android.content.SharedPreferences

object MMKVUtil {
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String, defaultValue: T): T {
        if (!prefs.contains(key)) return defaultValue
        return when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            else -> prefs.getString(key, defaultValue.toString())
        } as T
    }

    fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }
}
