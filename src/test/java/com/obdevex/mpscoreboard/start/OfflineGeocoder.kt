package com.obdevex.mpscoreboard.start

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's Geocoder (named in robolectric.properties, for every run): it knows the positions of
 * the zip codes of the seed's area (games near me) and, at a position, a US address; it knows no
 * states. Every other lookup by name fails at once ("Service not Available"), which the blocking
 * calls report as an IOException; Robolectric's own Geocoder leaves the blocking lookups by name
 * (Splash, Latest tab: the state of the user's zip code) waiting for a service that never answers.
 */
@Implements(Geocoder::class)
class OfflineGeocoder {

    @Implementation
    fun getFromLocationName(
        locationName: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
        upperRightLatitude: Double, upperRightLongitude: Double, listener: Geocoder.GeocodeListener
    ) = ZIPS[locationName.trim()]?.let { (lat, lng, city) ->
        listener.onGeocode(listOf(Address(Locale.US).apply {
            latitude = lat; longitude = lng; countryCode = "US"; postalCode = locationName.trim(); locality = city
        }))
    } ?: listener.onError(SERVICE_NOT_AVAILABLE)

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onError(SERVICE_NOT_AVAILABLE)

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { this.latitude = latitude; this.longitude = longitude; countryCode = "US" })

    private companion object {
        const val SERVICE_NOT_AVAILABLE = "Service not Available"

        /** zip code -> its position and town */
        val ZIPS = mapOf(
            "97006" to Triple(45.5290, -122.8570, "Beaverton"), "97123" to Triple(45.4870, -122.9800, "Hillsboro"),
            "97223" to Triple(45.4400, -122.7720, "Tigard"), "97701" to Triple(44.0900, -121.3000, "Bend")
        )
    }
}
