/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the Scores tab, scoreboards, games near me and the Watch tab (issue 14),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendScores(private val b: Backend) : Backend.Area {

    override fun route(c: Backend.Call): MockResponse? = when {
        else -> null
    }
}
