package com.obdevex.mpscoreboard.start

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * What Google Play services does for SupportMapFragment on a device: it hands the screen a
 * GoogleMap. The host has no Play services (the map fragment shows its "get Play services"
 * notice and never calls back), so this shadow of the fragment (named in robolectric.properties, for
 * every run) shows the map's surface and hands its callbacks a map that keeps the markers the screen
 * adds and the camera's target; Shadow.extract on the map fragment reads them.
 */
@Implements(SupportMapFragment::class)
class PlayServicesMap {

    val markers = mutableListOf<MarkerOptions>()
    var target = LatLng(38.49, -98.23)
        private set

    /** The map's surface, where Play services draws (the host has nothing to draw: a plain surface) */
    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)

    /** Hands the map to the screen once Play services made it, as on a device (after the call returns). */
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { handTo(callback) }
    }

    private fun handTo(screen: OnMapReadyCallback) {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { name, args -> ObjectWrapper.wrap(Update(name, args.orEmpty().toList())) })
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi::class.java) { _, args -> ObjectWrapper.wrap(args.orEmpty().toList()) })
        screen.onMapReady(GoogleMap(proxy(IGoogleMapDelegate::class.java) { name, args ->
            when {
                name == "addMarker" -> { markers += args!![0] as MarkerOptions; null }
                name == "clear" -> { markers.clear(); null }
                name == "getProjection" -> proxy(IProjectionDelegate::class.java) { n, _ -> if (n == "getVisibleRegion") region() else null }
                name.startsWith("moveCamera") || name.startsWith("animateCamera") -> { move(ObjectWrapper.unwrap(args!![0] as com.google.android.gms.dynamic.IObjectWrapper) as Update); null }
                else -> null
            }
        }))
    }

    private class Update(val name: String, val args: List<Any?>)

    private fun move(u: Update) {
        when (val a = u.args.firstOrNull()) {
            is LatLng -> target = a
            is LatLngBounds -> target = a.center
        }
    }

    private fun region(): VisibleRegion {
        val sw = LatLng(target.latitude - 0.2, target.longitude - 0.2)
        val ne = LatLng(target.latitude + 0.2, target.longitude + 0.2)
        return VisibleRegion(LatLng(sw.latitude, sw.longitude), LatLng(sw.latitude, ne.longitude), LatLng(ne.latitude, sw.longitude), ne, LatLngBounds(sw, ne))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
            when (m.name) {
                "asBinder" -> null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args!![0]
                "toString" -> type.simpleName
                else -> answer(m.name, args) ?: when (m.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    java.lang.Double.TYPE -> 0.0
                    java.lang.Long.TYPE -> 0L
                    else -> if (m.returnType.isInterface) proxy(m.returnType) { _, _ -> null } else null
                }
            }
        } as T
}
