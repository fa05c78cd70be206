/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the Latest tab, latest detail (stats, rankings, playoffs), search, settings, special offers and contributions (issue 13),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendLatest(private val b: Backend) : Backend.Area {

    override fun route(c: Backend.Call): MockResponse? = when {
        else -> null
    }
}
