/*
 * Runtime-retained Dagger qualifier that separates bindings sharing one type.
 */
package com.obdevex.mpscoreboard.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME) @Qualifier
public @interface DatabaseInfo {
}
