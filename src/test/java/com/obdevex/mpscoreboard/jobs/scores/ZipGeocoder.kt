package com.obdevex.mpscoreboard.jobs.scores

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoder for games near me: it knows the position of one zip code (Beaverton, Oregon,
 * where the seed's Cedar Ridge is) and, at a position, a US address; it knows no states, so the
 * schools near a place come from the whole local table. Like OfflineGeocoder, it fails every other
 * lookup by name at once.
 */
@Implements(Geocoder::class)
class ZipGeocoder {

    @Implementation
    fun getFromLocationName(
        locationName: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
        upperRightLatitude: Double, upperRightLongitude: Double, listener: Geocoder.GeocodeListener
    ) = if (locationName == "97006") listener.onGeocode(listOf(Address(Locale.US).apply {
        latitude = 45.5290; longitude = -122.8570; countryCode = "US"; postalCode = "97006"; locality = "Beaverton"
    })) else listener.onError("Service not Available")

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onError("Service not Available")

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { this.latitude = latitude; this.longitude = longitude; countryCode = "US" })
}
