/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the athlete page, its tabs and stats, and an athlete's profile edits (issue 18),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendAthletes(private val b: Backend) : Backend.Area {

    override fun route(c: Backend.Call): MockResponse? = when {
        else -> null
    }
}
