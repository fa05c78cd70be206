/*
 * Holds a new account registration as a mutable record that Android can pass between components.
 */
package com.obdevex.mpscoreboard.model.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * BornOn alone may be null, and UserSource keeps its default when the caller omits it.
 */
@Parcelize
data class RegistrationRequest(
        var Email: String,
        var Password: String,
        var FirstName: String,
        var LastName: String,
        var Gender: String,
        var BornOn: String?,
        var ZipCode: String,
        var Type: String,
        var UserSource: String = "maxprepsapp_android"
) : Parcelable
