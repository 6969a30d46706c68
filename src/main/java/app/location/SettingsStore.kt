/*
 * Reads and writes typed settings in one private SharedPreferences file shared by every
 * SettingsStore instance. Each getter falls back to the PreferenceKey's own default value, cast to
 * the getter's type. Each setter commits with apply(). String lists are stored as one JSON string
 * through Gson and parsed back on read.
 */
package app.location

import android.content.Context
import android.content.SharedPreferences
import app.model.PreferenceKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dalbetec.hondalogr_ext.app.MyApplication

class SettingsStore {

    fun getInt(key: PreferenceKey): Int {
        val defaultValue = key.defaultValue
        // The key's defaultValue must be an Int here; a default of any other type makes the cast
        // throw.
        val result = sp.getInt(key.name, defaultValue as Int)
        return result
    }

    fun putInt(key: PreferenceKey, value: Int) {
        val edit = sp.edit()
        edit.putInt(key.name, value)
        edit.apply()
    }

    fun getString(key: PreferenceKey): String {
        val prefStr = sp.getString(key.name, key.defaultValue as String)
        return prefStr ?: ""
    }

    fun putString(key: PreferenceKey, value: String) {
        val edit = sp.edit()
        edit.putString(key.name, value)
        edit.apply()
    }

    fun getStringList(key: PreferenceKey): List<String>  {
        val jsonStr = sp.getString(key.name, key.defaultValue as String)
        return try {
            val typeToken = object : TypeToken<List<String>>() {}
            // Reads back the JSON array that putStringList wrote under the same key.
            val result = Gson().fromJson<List<String>>(jsonStr, typeToken.type)
            result
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun putStringList(key: PreferenceKey, value: List<String>) {
        // Serialised to a JSON array string and stored as a plain string, so getString on the same
        // key returns the raw JSON.
        val json = Gson().toJson(value)
        putString(key, json)
    }

    fun getFloat(key: PreferenceKey): Float {
        val prefFloat = sp.getFloat(key.name, key.defaultValue as Float)
        return prefFloat
    }

    fun putFloat(key: PreferenceKey, value: Float) {
        val edit = sp.edit()
        edit.putFloat(key.name, value)
        edit.apply()
    }

    fun getLong(key: PreferenceKey): Long {
        val prefLong = sp.getLong(key.name, key.defaultValue as Long)
        return prefLong
    }

    fun putLong(key: PreferenceKey, value: Long) {
        val edit = sp.edit()
        edit.putLong(key.name, value)
        edit.apply()
    }

    fun getBoolean(key: PreferenceKey): Boolean {
        val prefBoolean = sp.getBoolean(key.name, key.defaultValue as Boolean)
        return prefBoolean
    }

    fun putBoolean(key: PreferenceKey, value: Boolean) {
        val edit = sp.edit()
        edit.putBoolean(key.name, value)
        edit.apply()
    }

    companion object {
        /**
         * Opened lazily on first use, so MyApplication.instance must already be set before any
         * SettingsStore method runs.
         */
        private val sp: SharedPreferences by lazy {
            val context = MyApplication.instance
            context.getSharedPreferences("logr_store", Context.MODE_PRIVATE)
        }
    }
}
