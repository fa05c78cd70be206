/*
 * Records one named special offer, whether it was opted into, and its type as an Int code.
 */
package com.obdevex.mpscoreboard.model.specialoffers

data class SpecialOffers(
    val hasOptedIn: Boolean,
    val specialOfferName: String,
    val specialOfferType: Int
) {

    // Values for specialOfferType
    companion object {
        /**
         * The codes run from 0 to 6, but specialOfferType is a plain Int, so other values are not
         * rejected here.
         */
        const val UNKNOWN = 0

        const val NCSA_ATHLETE = 1

        const val NCSA_PARENT = 2

        const val THSCA = 3

        const val CIF = 4

        const val NMAA = 5

        const val AIA = 6
    }
}
