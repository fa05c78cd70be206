/*
 * Supplies Gson instances: every read of gsonBuilder makes a fresh GsonBuilder, so the factory
 * overload returns a new Gson on each call, while the no-argument overload builds one Gson on
 * first use and reuses it.
 */
package com.cydevia.uvpvideowrapper.config.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory

object GsonProvider {

    private var gsonInstance: Gson? = null
    val gsonBuilder: GsonBuilder
        get() = GsonBuilder()

    fun getGson(typeAdapterFactory: TypeAdapterFactory): Gson {
        return gsonBuilder
            .registerTypeAdapterFactory(typeAdapterFactory)
            .create()
    }

    fun getGson(): Gson {
        if(gsonInstance == null) {
            gsonInstance = gsonBuilder.create()
        }
        return gsonInstance!!
    }

}
