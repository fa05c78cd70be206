/*
 * Stand-in for the app's backend (see Backend.kt): the routes of a coach's team tools: schedule, box scores, roster, staff and team photo (issue 17),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendCoach(private val b: Backend) : Backend.Area {

    override fun route(c: Backend.Call): MockResponse? = when {
        else -> null
    }
}
