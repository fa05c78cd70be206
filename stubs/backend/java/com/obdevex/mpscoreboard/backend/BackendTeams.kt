/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the Following tab, follow and unfollow, the team page and its tabs, the coach page and notification settings (issue 16),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendTeams(private val b: Backend) : Backend.Area {

    override fun route(c: Backend.Call): MockResponse? = when {
        else -> null
    }
}
