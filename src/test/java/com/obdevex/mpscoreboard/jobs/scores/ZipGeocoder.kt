package com.obdevex.mpscoreboard.jobs.scores

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoder for games near me: it knows the place of one zip code (Beaverton, Oregon,
 * where the seed's Cedar Ridge is) and, like OfflineGeocoder, fails every other lookup at once, and
 * finds nothing at a position.
 */
@Implements(Geocoder::class)
class ZipGeocoder {

    @Implementation
    fun getFromLocationName(
        locationName: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
        upperRightLatitude: Double, upperRightLongitude: Double, listener: Geocoder.GeocodeListener
    ) = if (locationName == "97006") listener.onGeocode(listOf(Address(Locale.US).apply {
        latitude = 45.5290; longitude = -122.8570; countryCode = "US"; adminArea = "Oregon"; postalCode = "97006"; locality = "Beaverton"
    })) else listener.onError("Service not Available")

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onError("Service not Available")

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = emptyList()
}
