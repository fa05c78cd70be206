/*
 * Holds a login reply: user data, error code, success flags and message texts, all mutable and
 * defaulted.
 */
package com.obdevex.mpscoreboard.model.login

data class LoginBaseResponse(
    var Data: UserModel? = null,
    var ErrorCode: Int? = 0,
    var Successful: Boolean? = false,
    var SystemError: String? = "",
    var UserError: String? = "",
    var UserMessage: String? = "",
    var error:Boolean = false
)
