/*
 * Serializes the wrapped value to JSON strings with one shared reflective Moshi instance and
 * rebuilds it through CREATOR. writeToParcel and the CREATOR and thaw pair must keep the same
 * field order: class name, then item JSON, then list JSON.
 */
package com.renvivex.sports.fantasy.util

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Carries one object, or a list of them, through an Intent or a Bundle by freezing it to JSON with
 * Moshi; the class is written along so it can be thawed again.
 */
class KFreezerBag<T> private constructor(
    private val clazz: Class<T>,
    val item: T?,
    val list: List<T>?
) : Parcelable {

    constructor(clazz: Class<T>, item: T?) : this(clazz, item, null)

    constructor(clazz: Class<T>, list: List<T>?) : this(clazz, null, list)

    /**
     * Same as the primary constructor with list and item swapped, so both fields can be set at
     * once.
     */
    constructor(clazz: Class<T>, list: List<T>?, item: T?) : this(clazz, item, list)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clazz.name)
        // A null item or list is written as a null string, which thaw reads back as null rather
        // than an empty value.
        dest.writeString(item?.let { moshi.adapter(clazz).toJson(it) })
        dest.writeString(list?.let { moshi.adapter<List<T>>(listType(clazz)).toJson(it) })
    }

    override fun describeContents(): Int = 0

    companion object {
        private val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

        private fun listType(clazz: Class<*>) = Types.newParameterizedType(List::class.java, clazz)

        private fun <T> thaw(clazz: Class<T>, parcel: Parcel): KFreezerBag<T> {
            val item = parcel.readString()?.let { moshi.adapter(clazz).fromJson(it) }
            val list = parcel.readString()?.let { moshi.adapter<List<T>>(listType(clazz)).fromJson(it) }
            return KFreezerBag(clazz, item, list)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<KFreezerBag<*>> {
            override fun createFromParcel(parcel: Parcel): KFreezerBag<*> {
                // Class.forName resolves the name written first; the type argument is not kept, so
                // the bag comes back as KFreezerBag<*>.
                val clazz = Class.forName(parcel.readString()!!)
                return thaw(clazz, parcel)
            }

            override fun newArray(size: Int): Array<KFreezerBag<*>?> = arrayOfNulls(size)
        }
    }
}
