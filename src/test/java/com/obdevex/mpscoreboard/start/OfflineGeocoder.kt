package com.obdevex.mpscoreboard.start

import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Geocoder of a device whose geocoding service can't be reached: every lookup fails at once
 * ("Service not Available"), which the blocking calls report as an IOException. Robolectric's own
 * Geocoder leaves the blocking lookups by name (Splash, Latest tab: the state of the user's zip code)
 * waiting for a service that never answers.
 */
@Implements(Geocoder::class)
class OfflineGeocoder {

    @Implementation
    fun getFromLocationName(
        locationName: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
        upperRightLatitude: Double, upperRightLongitude: Double, listener: Geocoder.GeocodeListener
    ) = listener.onError(SERVICE_NOT_AVAILABLE)

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onError(SERVICE_NOT_AVAILABLE)

    private companion object {
        const val SERVICE_NOT_AVAILABLE = "Service not Available"
    }
}
