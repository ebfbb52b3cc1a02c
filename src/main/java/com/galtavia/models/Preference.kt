/*
 * Property delegate: each read or write of a delegated var goes through the SharedPreferences that
 * prefs() returns at that moment. This lets the store be opened in init after the delegates are
 * built.
 */
package com.galtavia.models

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An Int or String kept in SharedPreferences under the property's name. */
class Preference<T>(private val prefs: () -> SharedPreferences, private val default: T) :
    ReadWriteProperty<Any, T> {

    /**
     * The type is chosen from the default. An Int default reads an Int, and any other default is
     * cast to String, so only Int and String properties work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = when (default) {
        is Int -> prefs().getInt(property.name, default)
        else -> prefs().getString(property.name, default as String)
    } as T

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val editor = prefs().edit()
        if (value is Int) editor.putInt(property.name, value) else editor.putString(property.name, value as String)
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.apply()
    }
}
