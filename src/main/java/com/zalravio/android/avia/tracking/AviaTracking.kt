/*
 * Coordinates a set of trackers created by reflection, feeding them player, ad, content and app
 * events. A JSON or Tealium config is either parsed from a string or fetched from a URL with an
 * optional cache file. It is then handed to TrackerInitialization on the default dispatcher. Each
 * event enters through an on* method and passes through forEachActive. That method clones the
 * named data sources and, for every READY tracker, builds a Snapshot on the tracker's snapshot
 * flow; when the snapshot is enabled, it runs the callback on the tracker's own tracker flow. The
 * trackers, trackerFlows and snapshotFlows maps share the same tracker-name keys, and
 * createTracker and destroyTracker change all three together under trackerMutex.
 */
package com.zalravio.android.avia.tracking

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.zalravio.android.avia.common.dao.AviaID3
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider
import com.zalravio.android.avia.tracking.config.Config
import com.zalravio.android.avia.tracking.config.JsonConfig
import com.zalravio.android.avia.tracking.config.Snapshot
import com.zalravio.android.avia.tracking.config.TealiumConfig
import com.zalravio.android.avia.tracking.event.TrackingErrorInfo
import com.zalravio.android.avia.tracking.event.TrackingEventHandler
import com.zalravio.android.avia.tracking.event.TrackingPlayerInfo
import com.zalravio.android.avia.tracking.event.provider.TrackingPlayerInfoProvider
import com.zalravio.avia.tracking.DefaultParser
import com.zalravio.avia.tracking.Parser
import com.zalravio.avia.tracking.data.DataSource
import com.zalravio.avia.tracking.data.MapDataSource
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient

/**
 * The constructor lets callers inject the scope, dispatchers, mutexes and HTTP client.
 * customClasses maps a tracker name to a fully qualified class name and is checked before manifest
 * meta-data in createTracker. The same dataSources map object is passed to every config built
 * here, so additions and removals through this class change the map those configs hold.
 */
class AviaTracking internal constructor(
    private val appContext: Context,
    private val appInfo: AppInfo,
    val dataSources: HashMap<String, DataSource> = HashMap(),
    private val customClasses: HashMap<String, String> = HashMap(),
    val parser: Parser = DefaultParser,
    private val scope: CoroutineScope = MainScope(),
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val trackerMutex: Mutex = Mutex(),
    private val sendEventMutex: Mutex = Mutex(),
    private val okHttpClient: OkHttpClient = AviaOkHttpClientProvider.client,
) {

    init {
        // Each new instance overwrites the process-wide client, so OkHttpClientProvider returns
        // the client of the most recently constructed AviaTracking.
        OkHttpClientProvider.client = okHttpClient
    }

    /**
     * Reading client before any AviaTracking has been constructed throws
     * UninitializedPropertyAccessException, because the backing field is lateinit.
     */
    object OkHttpClientProvider {
        private lateinit var _client: OkHttpClient

        var client: OkHttpClient
            get() = _client
            set(value) {
                _client = value
            }
    }

    companion object {
        internal const val PACKAGE = "com.zalravio.android.avia.tracking"

        internal const val KEY_CONFIG_DATA_SOURCE = "config"

        /**
         * HashMap.clone is shallow: the returned map can be changed without touching the original,
         * but both hold the same DataSource objects. The cast is unchecked because clone returns
         * Any.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun cloneDataSources(dataSources: HashMap<String, DataSource>): HashMap<String, DataSource> =
            dataSources.clone() as HashMap<String, DataSource>
    }

    /**
     * Volatile makes an assignment made on one thread visible to event code reading it on another.
     * Being lateinit, any read before the first assignment, enabledConfigs included, throws
     * UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var config: Config

    /**
     * Computed once, on the first createTracker call whose name is missing from customClasses.
     */
    private val metadataClasses by lazy { getMetadataTrackerClasses() }

    /**
     * Per-tracker flows that build Snapshots one at a time on defaultDispatcher; entries are
     * created and cancelled together with trackerFlows and trackers.
     */
    private val snapshotFlows = HashMap<String, TrackerFlow>()

    /**
     * Per-tracker flows that run tracker callbacks, on the main thread when the tracker's
     * runOnMain is set and on Dispatchers.IO otherwise.
     */
    internal val trackerFlows = HashMap<String, TrackerFlow>()

    /**
     * createTracker and destroyTracker change this map under trackerMutex, while event dispatch
     * and getTracker read it without taking the lock.
     */
    internal val trackers = HashMap<String, Tracker>()

    val playerInfoProvider: TrackingPlayerInfoProvider = AviaPlayerInfoProvider()

    val enabledConfigs: List<String>
        get() = config.getEnabledConfigs()

    @Deprecated(message = "use `suspend fun loadTealiumFromUrl(...)` instead")
    fun loadTealiumFromUrl(url: String) = loadTealiumFromUrl(url, null, false)

    @Deprecated(message = "use `suspend fun loadTealiumFromUrl(...)` instead")
    fun loadTealiumFromUrl(url: String, listener: Config.ConfigLoadListener?) =
        loadTealiumFromUrl(url, listener, false)

    @Deprecated(message = "use `suspend fun loadTealiumFromUrl(...)` instead")
    fun loadTealiumFromUrl(
        url: String,
        listener: Config.ConfigLoadListener? = null,
        recreateTrackers: Boolean = false
    ) {
        // The listener is called back on the caller's looper thread when there is one, otherwise
        // on the main thread.
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        // Failures are handed to TealiumLoadErrorHandler with the same handler and listener. The
        // success callback is posted only if the suspend load returns normally, and it lists the
        // tracker names present at that moment.
        scope.launch(TealiumLoadErrorHandler(CoroutineExceptionHandler.Key, handler, listener)) {
            // This fetches with the cache file and no fallback, passing recreateTrackers through.
            loadTealiumFromUrl(url, true, null, recreateTrackers)
            handler.post {
                listener?.onAviaConfigLoadSuccess(trackers.keys.toList())
            }
        }
    }

    suspend fun loadJson(
        json: String,
        recreateTrackers: Boolean = false,
        source: Config.Source = Config.Source.Local
    ) {
        // Nothing here catches exceptions, so anything thrown by parseBody or by initialization
        // reaches the caller; no network or cache file is used.
        val c = JsonConfig(parser, dataSources, okHttpClient)

        c.source = source
        c.parseBody(json)

        initTracking(c, recreateTrackers)
    }

    suspend fun loadJsonFromUrl(
        url: String,
        useCache: Boolean = true,
        fallback: String? = null,
        recreateTrackers: Boolean = false
    ) {
        val c = JsonConfig(parser, dataSources, okHttpClient)

        // With useCache the file lives in the app cache directory under the name the config
        // chooses; otherwise null is passed to loadConfig.
        val cacheFile = if (useCache) File(appContext.cacheDir, c.cacheFileName) else null

        c.loadConfig(url, cacheFile, fallback, ioDispatcher)

        initTracking(c, recreateTrackers)
    }

    /**
     * Mirrors loadJson with TealiumConfig in place of JsonConfig.
     */
    suspend fun loadTealium(
        js: String,
        recreateTrackers: Boolean = false,
        source: Config.Source = Config.Source.Local
    ) {
        val c = TealiumConfig(parser, dataSources, okHttpClient)

        c.source = source
        c.parseBody(js)

        initTracking(c, recreateTrackers)
    }

    suspend fun loadTealiumFromUrl(
        url: String,
        useCache: Boolean = true,
        fallback: String? = null,
        recreateTrackers: Boolean = false
    ) {
        val c = TealiumConfig(parser, dataSources, okHttpClient)

        val cacheFile = if (useCache) File(appContext.cacheDir, c.cacheFileName) else null

        c.loadConfig(url, cacheFile, fallback, ioDispatcher)

        initTracking(c, recreateTrackers)
    }

    suspend fun unload() {
        // The keys are copied to a list first because destroyTracker removes entries from
        // trackers, which would break iteration over the live key set.
        trackers.keys.toList().forEach {
            destroyTracker(it)
        }

        // Assigning a fresh default JsonConfig means reads of config after unload find a value
        // instead of throwing.
        config = JsonConfig()
    }

    fun addDataSource(name: String, dataSource: DataSource) {
        // A duplicate name throws IllegalArgumentException; replacing an existing source goes
        // through updateDataSource.
        if (dataSources.containsKey(name)) {
            throw IllegalArgumentException("'$name' is already in use. Did you want to update?.")
        }
        dataSources[name] = dataSource
    }

    fun updateDataSource(name: String, dataSource: DataSource): DataSource? {
        if (!dataSources.containsKey(name)) {
            // Unlike addDataSource, an unknown name only logs a warning. The return value is the
            // source previously stored under the name, or null when there was none.
            AviaLog.w("'$name' data source hasn't been added before now. Adding it…")
        }
        return dataSources.put(name, dataSource)
    }

    fun removeDataSource(name: String) {
        dataSources.remove(name)
    }

    /**
     * Returns null when no data source has that name; otherwise it returns whatever that source's
     * get yields.
     */
    fun getData(name: String, key: String): Any? = dataSources[name]?.get(key)

    private fun getMetadataTrackerClasses(): Map<String, String> {
        // API 33 and later use the ApplicationInfoFlags overload, and older releases use the
        // int-flag overload. GET_META_DATA is needed for metaData to be filled in.
        val info: ApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            appContext.packageManager.getApplicationInfo(
                appContext.packageName,
                PackageManager.GET_META_DATA
            )
        }

        // Only meta-data keys under PACKAGE are used, with the prefix stripped. For example,
        // "com.zalravio.android.avia.tracking.Foo" maps name "Foo" to its string value.
        // Non-string values give null from getString and are dropped. The result is empty when
        // there is no meta-data.
        return info.metaData?.keySet()?.filter {
            it.startsWith(PACKAGE)
        }?.associate { Pair(it.removePrefix("$PACKAGE."), info.metaData.getString(it)) }
            ?.mapNotNull {
                if (it.value == null) {
                    null
                } else {
                    Pair(it.key, it.value!!)
                }
            }?.toMap() ?: emptyMap()
    }

    private suspend fun initTracking(config: Config, recreateTrackers: Boolean) {
        // The caller suspends until TrackerInitialization.run returns on defaultDispatcher, so a
        // load call completes only after that run.
        withContext(defaultDispatcher) {
            TrackerInitialization(config, this@AviaTracking, recreateTrackers).run()
        }
    }

    internal suspend fun createTracker(name: String) {
        // Lookup order is custom classes, then manifest metadata, then the naming convention. For
        // example, name "Foo" becomes "com.zalravio.android.avia.tracking.foo.FooTracker". A
        // custom entry masks a metadata entry with the same name.
        val clazz = customClasses[name]
            ?: metadataClasses[name]
            ?: "$PACKAGE.${name.lowercase(Locale.ROOT)}.${name}Tracker"

        try {
            trackerMutex.withLock {
                // An unresolvable name throws ClassNotFoundException, which is handled by the
                // first catch below.
                val clazzRef = Class.forName(clazz)

                // Only an exact match of the parameter list counts. A constructor with extra or
                // differently typed parameters is ignored.
                val ctor = clazzRef.constructors.firstOrNull {
                    it.parameterTypes.toList() == listOf(Context::class.java, AppInfo::class.java, CoroutineDispatcher::class.java)
                }

                if (ctor == null) {
                    AviaLog.w("no (Context, AppInfo, CoroutineDispatcher) constructor found for: $clazz")
                    // This return leaves createTracker entirely, and withLock still releases
                    // trackerMutex on the way out.
                    return
                }
                // The constructor taking (Context, AppInfo, CoroutineDispatcher) is used; without
                // one, the warning above is logged instead.
                val instance = ctor.newInstance(appContext, appInfo, ioDispatcher)

                // An existing tracker under this name is torn down only after the new instance has
                // been built, so a constructor that throws leaves the old one in place.
                if (trackers[name] != null) {
                    AviaLog.w("tracker already exists, destroying: $name")

                    // trackerMutex is already held here and is not reentrant
                    snapshotFlows.remove(name)?.cancel()
                    trackerFlows.remove(name)?.cancel()
                    trackers.remove(name)?.destroy()
                }
                // A class that is not a Tracker fails this cast with ClassCastException, which is
                // logged by the general catch. By then, any previous tracker with the same name
                // has already been removed.
                val t = instance as Tracker

                // Snapshots for this tracker are built on defaultDispatcher whatever runOnMain
                // says; only callbacks follow runOnMain.
                snapshotFlows[name] = TrackerFlow(scope = scope, dispatcher = defaultDispatcher)

                trackerFlows[name] = if (t.runOnMain) {
                    TrackerFlow(scope = scope, dispatcher = Dispatchers.Main)
                } else {
                    // This branch uses TrackerFlow's default dispatcher, Dispatchers.IO.
                    TrackerFlow(scope = scope)
                }

                trackers[name] = t
            }
        } catch (e: ClassNotFoundException) {
            AviaLog.w("class not found: $clazz")
        } catch (e: Exception) {
            AviaLog.e("could not create tracker: $clazz", e)
        }
    }

    internal suspend fun destroyTracker(name: String) {
        // Both flows are cancelled before destroy is called, so their collectors stop taking new
        // actions first. An unknown name does nothing.
        trackerMutex.withLock {
            snapshotFlows[name]?.let {
                it.cancel()
                snapshotFlows.remove(name)
            }
            trackerFlows[name]?.let {
                it.cancel()
                trackerFlows.remove(name)
            }
            trackers[name]?.let {
                it.destroy()
                trackers.remove(name)
            }
        }
    }

    /**
     * Returns at once and does its work in a new coroutine. Unlike forEachActive, it checks
     * neither the tracker's state nor the snapshot's enabled flag, and it calls getSnapshot with
     * the name alone instead of a cloned data-source map.
     */
    fun pauseTracker(name: String) {
        AviaLog.d("calling ${name}Tracker.pause()")
        scope.launch(defaultDispatcher) {
            val tracker = trackers[name]
            if (tracker != null) {
                val flow = snapshotFlows[name]
                if (flow != null) {
                    flow.emit {
                        val snapshot = config.getSnapshot(name)
                        // The emitted action is a plain function, not a suspend one, so emitting
                        // into the tracker flow needs its own coroutine. This also keeps the
                        // snapshot collector from waiting on the tracker flow.
                        scope.launch(defaultDispatcher) {
                            trackerFlows[name]?.emit { tracker.pause(snapshot) }
                        }
                    }
                } else {
                    AviaLog.w("pauseTracker(): snapshot flow not found for $name")
                }
            } else {
                AviaLog.w("pauseTracker(): tracker not found: $name")
            }
        }
    }

    /**
     * Follows the same path as pauseTracker, ending in tracker.resume.
     */
    fun resumeTracker(name: String) {
        AviaLog.d("calling ${name}Tracker.resume()")
        scope.launch(defaultDispatcher) {
            val tracker = trackers[name]
            if (tracker != null) {
                val flow = snapshotFlows[name]
                if (flow != null) {
                    flow.emit {
                        val snapshot = config.getSnapshot(name)
                        scope.launch(defaultDispatcher) {
                            trackerFlows[name]?.emit { tracker.resume(snapshot) }
                        }
                    }
                } else {
                    AviaLog.w("resumeTracker(): snapshot flow not found for $name")
                }
            } else {
                AviaLog.w("resumeTracker(): tracker not found: $name")
            }
        }
    }

    /**
     * Returns null when no tracker with that name was created, or when it has since been
     * destroyed.
     */
    fun getTracker(name: String): Tracker? {
        return trackers[name]
    }

    suspend fun sendEvent(
        name: String,
        data: HashMap<String, Any?>,
        dataSourceName: String = "eventData"
    ) {
        // Only APP-category trackers receive the event, and they are chosen from the trackers
        // present when the call is made, before the lock is taken.
        val appTrackers = trackers.filterValues { it.category == TrackerCategory.APP }

        // The mutex keeps concurrent sendEvent calls from overwriting each other's event data
        // between the put and the removal.
        sendEventMutex.withLock {
            // Any data source already registered under dataSourceName is replaced here and then
            // removed below.
            dataSources[dataSourceName] = MapDataSource(data)

            // forEachActive clones dataSources before it returns. The snapshots, though built
            // later, therefore still see this event data after the removal below.
            forEachActive(appTrackers) { _, t, s ->
                t.onAppCustomEvent(name, s)
            }

            dataSources.remove(dataSourceName)
        }
    }

    private fun forEachActive(
        trackerMap: Map<String, Tracker>,
        action: (String, Tracker, Snapshot) -> Unit
    ) {
        // The clone is taken synchronously, capturing the data sources as they are at call time,
        // so later updates do not reach these snapshots.
        val map = cloneDataSources(dataSources)

        for ((n, t) in trackerMap) {
            // State is checked now, when the event is dispatched, not when the callback later
            // runs.
            if (t.state != TrackerState.READY) {
                continue
            }

            // Main.immediate runs the body without a redispatch when the caller is already on the
            // main thread, up to the first suspension in emit.
            scope.launch(Dispatchers.Main.immediate) {
                val flow = snapshotFlows[n]
                if (flow != null) {
                    // The snapshot flow's collector builds snapshots for this tracker one at a
                    // time on defaultDispatcher.
                    flow.emit {
                        val s = config.getSnapshot(n, map)

                        // A disabled snapshot drops the event for this tracker without a log. An
                        // enabled one is passed to the tracker flow, where the callback runs on
                        // the tracker's chosen thread.
                        if (s.enabled) {
                            scope.launch(Dispatchers.Main.immediate) {
                                trackerFlows[n]?.emit { action(n, t, s) }
                            }
                        }
                    }

                } else {
                    AviaLog.w("Cannot generate snapshot for $n")
                }
            }
        }
    }

    /**
     * Each on* method below has this shape: it runs forEachActive over all trackers, calling the
     * Tracker method of the same name with the player info and that tracker's snapshot. Each
     * returns as soon as dispatch has been scheduled.
     */
    fun onResourceLoad(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onResourceLoad(
            trackingPlayerInfo, s
        )
    }

    fun onResourceStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onResourceStart(
            trackingPlayerInfo, s
        )
    }

    fun onResourceEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onResourceEnd(
            trackingPlayerInfo, s
        )
    }

    /**
     * In the tracker call, the error info comes after the snapshot, not in the order of this
     * method's parameters.
     */
    fun onResourceError(
        trackingPlayerInfo: TrackingPlayerInfo,
        trackingErrorInfo: TrackingErrorInfo
    ) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onResourceError(
            trackingPlayerInfo,
            s, trackingErrorInfo
        )
    }

    fun onAdPodLoad(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdPodLoad(
            trackingPlayerInfo, s
        )
    }

    fun onAdPodStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdPodStart(
            trackingPlayerInfo, s
        )
    }

    fun onAdPodEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdPodEnd(
            trackingPlayerInfo, s
        )
    }

    fun onAdLoad(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdLoad(
            trackingPlayerInfo, s
        )
    }

    fun onAdStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdStart(
            trackingPlayerInfo, s
        )
    }

    fun onAdProgress(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdProgress(
            trackingPlayerInfo, s
        )
    }

    /**
     * The quartile value is passed through unchanged, after the snapshot.
     */
    fun onAdQuartile(
        trackingPlayerInfo: TrackingPlayerInfo,
        adQuartile: TrackingEventHandler.AdQuartile
    ) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdQuartile(
            trackingPlayerInfo,
            s, adQuartile
        )
    }

    fun onAdEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdEnd(
            trackingPlayerInfo, s
        )
    }

    fun onAdPause(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdPause(
            trackingPlayerInfo, s
        )
    }

    fun onAdResume(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdResume(
            trackingPlayerInfo, s
        )
    }

    fun onAdBufferingStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdBufferingStart(
            trackingPlayerInfo, s
        )
    }

    fun onAdBufferingEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdBufferingEnd(
            trackingPlayerInfo, s
        )
    }

    fun onAdSeekStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdSeekStart(
            trackingPlayerInfo, s
        )
    }

    fun onAdSeekEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdSeekEnd(
            trackingPlayerInfo, s
        )
    }

    fun onAdError(trackingPlayerInfo: TrackingPlayerInfo, trackingErrorInfo: TrackingErrorInfo) =
        forEachActive(
            trackers
        ) { _, t, s ->
            t.onAdError(
                trackingPlayerInfo,
                s, trackingErrorInfo
            )
        }

    fun onAdClick(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdClick(
            trackingPlayerInfo, s
        )
    }

    fun onAdTap(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdTap(
            trackingPlayerInfo, s
        )
    }

    fun onAdSkip(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdSkip(
            trackingPlayerInfo, s
        )
    }

    fun onContentLoad(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentLoad(
            trackingPlayerInfo, s
        )
    }

    fun onContentStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentStart(
            trackingPlayerInfo, s
        )
    }

    fun onContentProgress(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentProgress(
            trackingPlayerInfo,
            s
        )
    }

    fun onContentEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentEnd(
            trackingPlayerInfo, s
        )
    }

    fun onContentPause(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentPause(
            trackingPlayerInfo, s
        )
    }

    fun onContentResume(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentResume(
            trackingPlayerInfo, s
        )
    }

    fun onContentBufferingStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentBufferingStart(
            trackingPlayerInfo, s
        )
    }

    fun onContentBufferingEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentBufferingEnd(
            trackingPlayerInfo, s
        )
    }

    fun onContentSeekStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentSeekStart(
            trackingPlayerInfo, s
        )
    }

    fun onContentSeekEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentSeekEnd(
            trackingPlayerInfo, s
        )
    }

    fun onContentError(
        trackingPlayerInfo: TrackingPlayerInfo,
        trackingErrorInfo: TrackingErrorInfo
    ) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentError(
            trackingPlayerInfo,
            s, trackingErrorInfo
        )
    }

    fun onContentSegmentLoad(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentSegmentLoad(
            trackingPlayerInfo,
            s
        )
    }

    fun onContentSegmentStart(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentSegmentStart(
            trackingPlayerInfo,
            s
        )
    }

    fun onContentSegmentEnd(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentSegmentEnd(
            trackingPlayerInfo,
            s
        )
    }

    fun onAppBackgrounded(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAppBackgrounded(
            trackingPlayerInfo, s
        )
    }

    fun onAppForegrounded(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAppForegrounded(
            trackingPlayerInfo, s
        )
    }

    /**
     * Unlike sendEvent, this reaches trackers of every category and adds no event data source, so
     * the snapshot sees only the registered data sources.
     */
    fun onAppCustomEvent(eventName: String) = forEachActive(trackers) { _, t, s ->
        t.onAppCustomEvent(eventName, s)
    }

    fun onAdManifest(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAdManifest(
            trackingPlayerInfo, s
        )
    }

    fun onAudioBitRateChanged(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAudioBitRateChanged(
            trackingPlayerInfo, s
        )
    }

    fun onCdnChanged(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onCdnChanged(
            trackingPlayerInfo, s
        )
    }

    fun onContentDurationReady(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onContentDurationReady(
            trackingPlayerInfo,
            s
        )
    }

    fun onFrameRateChanged(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onFrameRateChanged(
            trackingPlayerInfo,
            s
        )
    }

    /**
     * The ID3 payload is forwarded unchanged, whatever its type parameter.
     */
    fun onId3Data(trackingPlayerInfo: TrackingPlayerInfo, id3: AviaID3<*>) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onId3Data(
            trackingPlayerInfo, s, id3
        )
    }

    fun onLiveEdgeChanged(trackingPlayerInfo: TrackingPlayerInfo, liveEdge: Boolean) =
        forEachActive(
            trackers
        ) { _, t, s ->
            t.onLiveEdgeChanged(
                trackingPlayerInfo, s, liveEdge
            )
        }

    fun onLiveToVod(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onLiveToVod(
            trackingPlayerInfo,
            s
        )
    }

    fun onTicker(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onTicker(
            trackingPlayerInfo, s
        )
    }

    fun onAudioTrackChanged(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onAudioTrackChanged(
            trackingPlayerInfo,
            s
        )
    }

    fun onVideoBitRateChanged(trackingPlayerInfo: TrackingPlayerInfo) = forEachActive(
        trackers
    ) { _, t, s ->
        t.onVideoBitRateChanged(
            trackingPlayerInfo,
            s
        )
    }

    /**
     * name and active follow the snapshot in the tracker call, in the same order as here.
     */
    fun onStateChanged(trackingPlayerInfo: TrackingPlayerInfo, name: String, active: Boolean) =
        forEachActive(
            trackers
        ) { _, t, s ->
            t.onStateChanged(
                trackingPlayerInfo, s, name, active
            )
        }

    /**
     * Builds the snapshot from a clone of the data sources, as event dispatch does. It ignores
     * tracker state and the enabled flag, and it runs on the caller's thread.
     */
    fun getSnapshot(name: String) = config.getSnapshot(name, cloneDataSources(dataSources))

    /**
     * The collector coroutine is launched in the given scope as soon as an instance is
     * constructed, and cancel stops it.
     */
    internal class TrackerFlow(
        scope: CoroutineScope = MainScope(),
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // The flow has no replay and no buffer, so emit suspends until the collector takes the
        // action, and an action emitted before the collector has subscribed is dropped.
        private val flow: MutableSharedFlow<() -> Unit> = MutableSharedFlow()

        // runs the queued actions one after another on the given dispatcher
        private val job = scope.launch(dispatcher) {
            flow.collect { it() }
        }

        // Suspends while the collector is still running the previous action.
        suspend fun emit(action: () -> Unit) = flow.emit(action)

        fun cancel() {
            if (!job.isCancelled) {
                job.cancel()
            }
        }
    }
}
