/*
 * Carries the email and password for a login, both defaulting to empty.
 */
package com.obdevex.mpscoreboard.model.login

class LoginRequest(
    val email : String? = "",
    val password : String? = "",
) {

}
