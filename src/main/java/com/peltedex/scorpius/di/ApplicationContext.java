/*
 * Qualifier annotation, kept at runtime, that marks the Context returned by the application
 * component's getContext as distinct from other Context bindings.
 */
package com.peltedex.scorpius.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApplicationContext {
}
