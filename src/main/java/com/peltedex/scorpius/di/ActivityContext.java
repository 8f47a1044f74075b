/*
 * Qualifier annotation, kept at runtime, that tags a binding so it is told apart from other
 * bindings of the same type.
 */
package com.peltedex.scorpius.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ActivityContext {
}
