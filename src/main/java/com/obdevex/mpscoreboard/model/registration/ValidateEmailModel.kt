/*
 * Reports an email address's account state: whether it exists, is a member, is locked out, and its
 * user id.
 */
package com.obdevex.mpscoreboard.model.registration

data class ValidateEmailModel(
  val accountExists: Boolean,
  val email: String,
  val isLockedOut: Boolean,
  val isMember: Boolean,
  val userId: Any
)
