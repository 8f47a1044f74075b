/*
 * Scope annotation kept at runtime; the activity-level components carry it, so any binding scoped
 * with it is shared within one component instance.
 */
package com.peltedex.scorpius.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
