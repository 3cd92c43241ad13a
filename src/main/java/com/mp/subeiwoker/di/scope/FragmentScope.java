package com.mp.subeiwoker.di.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance per FragmentComponent, that is per fragment.
 */
@Scope
@Retention(RUNTIME)
public @interface FragmentScope {
}
