package com.obdevex.mpscoreboard.model.login

import com.google.gson.annotations.SerializedName

/**
 * userError is read from "UserError" or, failing that, "message"; errors may be absent, hence
 * nullable.
 */
data class ErrorBody(
    @SerializedName(value = "UserError", alternate = ["message"])
    val userError: String,
    val errors: List<String>?
)
