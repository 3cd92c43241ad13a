package com.mp.subeiwoker.di.module;

import dagger.Module;

/**
 * Provides nothing: presenters reach the API through RetrofitHelper.getApi().
 */
@Module
public class HttpModule {
}
