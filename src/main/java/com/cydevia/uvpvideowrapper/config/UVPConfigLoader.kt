/*
 * Fetches a remote UVPConfig as a cold Flow that runs on the IO dispatcher and emits the config or
 * null. A successful response is emitted, then serialized with Gson and stored through Repo under
 * the config URL. An unsuccessful response or an IOException instead restores that stored JSON,
 * emitting null when nothing is stored or it fails to parse.
 */
package com.cydevia.uvpvideowrapper.config

import android.content.Context
import com.cydevia.uvpvideowrapper.Logger
import com.cydevia.uvpvideowrapper.config.model.UVPConfig
import com.cydevia.uvpvideowrapper.config.retrofit.GsonProvider
import com.cydevia.uvpvideowrapper.config.retrofit.UVPConfigLoaderServiceProvider
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal object UVPConfigLoader {

    private val tag = UVPConfigLoader::class.java.simpleName

    fun loadConfigs(context: Context, uvpconfigUrl: String): Flow<UVPConfig?> {

        return flow {

            try {
                val service = UVPConfigLoaderServiceProvider.getUVPConfigLoaderService(context)
                val response = service.getUVPConfig(uvpconfigUrl)

                if (response.isSuccessful) {
                    emit(response.body())

                    // The cache write comes after emit, so the collector gets the fresh config
                    // first. The URL is the preference key, so each config URL keeps its own
                    // cached copy.
                    Repo.setPref(context, uvpconfigUrl, GsonProvider.getGson().toJson(response.body()))
                } else {

                    // Fall back to the config stored after the last successful load
                    val modulesJson = Repo.getPref(context, uvpconfigUrl, "")
                    // With an empty default, a missing entry and an empty stored string both lead
                    // to null, with no log.
                    if (modulesJson.isNullOrEmpty()) {
                        emit(null)
                        return@flow
                    }

                    Logger.d(tag, "Trying to restore UVPConfig modules data from repo")

                    try {
                        val moduleData =
                            GsonProvider.getGson().fromJson(modulesJson, UVPConfig::class.java)
                        emit(moduleData)
                    } catch (e: JsonSyntaxException) {
                        Logger.e(e)

                        emit(null)
                    }
                }

            } catch (e: IOException) {

                // An IOException falls back to the cached config, the same as a non-successful
                // response.
                Logger.w(tag, e.message ?: e.toString())

                val modulesJson = Repo.getPref(context, uvpconfigUrl, "")
                val moduleData = if (modulesJson.isNullOrEmpty()) null else try {
                    GsonProvider.getGson().fromJson(modulesJson, UVPConfig::class.java)
                } catch (ex: JsonSyntaxException) {
                    Logger.e(ex)
                    null
                }
                emit(moduleData)
            } catch (e: JsonSyntaxException) {
                // Reached when the request or its response conversion throws JsonSyntaxException;
                // unlike the IOException path, no cache restore is tried.
                Logger.e(e)

                emit(null)
            }

        }.flowOn(Dispatchers.IO)
    }
}
