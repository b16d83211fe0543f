/*
 * Turns a latitude and longitude into a one-line address with the platform Geocoder in a Ukrainian
 * locale. It returns null when the context or a coordinate is null, nothing is found, or the
 * lookup throws.
 */
package ua.alrarel.pm.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder

import java.util.Locale

object GeocoderHelper {

    private const val MAX_RESULT = 1

    fun getAddressFromLocation(context: Context?, latitude: Double?, longitude: Double?): String? {

        var addressString: String? = null

        if (context != null) {
            val geocoder = Geocoder(context, Locale("uk", "UA"))

            if (latitude != null && longitude != null) {
                try {
                    val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, MAX_RESULT)
                    if (!addresses.isNullOrEmpty()) {
                        // Only the first address line of the single requested result is kept.
                        addressString = addresses.first()?.getAddressLine(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return addressString
    }
}
