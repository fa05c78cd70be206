/*
 * Stand-in for the app's backend (see Backend.kt): the routes of videos and their streams, shorts, my videos, uploads, push and share links (issue 19),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendVideos(private val b: Backend) : Backend.Area {

    override fun route(c: Backend.Call): MockResponse? = when {
        else -> null
    }
}
