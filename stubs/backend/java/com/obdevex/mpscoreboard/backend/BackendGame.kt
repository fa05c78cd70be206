/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the game page (contest header, recap, stats, tracker, matchup, fan chat) and its drill-downs (issue 15),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendGame(private val b: Backend) : Backend.Area {

    override fun route(c: Backend.Call): MockResponse? = when {
        else -> null
    }
}
