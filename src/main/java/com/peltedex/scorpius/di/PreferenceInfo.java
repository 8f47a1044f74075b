/*
 * Qualifier annotation kept at runtime, used to tell apart bindings of the same type.
 */
package com.peltedex.scorpius.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface PreferenceInfo {
}
