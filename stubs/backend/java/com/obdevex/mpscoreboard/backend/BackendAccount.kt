/*
 * Stand-in for the app's backend (see Backend.kt): the routes of sign-in, registration, password reset, profile kinds, personal info, claims, team access, sign-out and account deletion (issue 12),
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import okhttp3.mockwebserver.MockResponse

class BackendAccount(private val b: Backend) : Backend.Area {

    override fun route(c: Backend.Call): MockResponse? = when {
        else -> null
    }
}
