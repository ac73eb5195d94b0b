/*
 * Declares one Koin singleton per repository, each built by a top-level provider that receives the
 * ApiServices resolved from the graph.
 */
package com.talvator.di

import com.talvator.data.api.ApiServices
import com.talvator.ui.dashboard.inspiration.InspirationRepo
import com.talvator.ui.dashboard.stories.StoriesRepo
import com.talvator.ui.register.RegisterRepo
import org.koin.dsl.module

val repositoryModule = module {
    single<InspirationRepo> { provideInspirationRepo(get()) }
    single<StoriesRepo> { provideStoriesRepo(get()) }
    single<RegisterRepo> { provideRegisterRepo(get()) }
}

/**
 * Plain functions, so a repository can also be built directly with any ApiServices, without Koin.
 */
fun provideInspirationRepo(apiServices: ApiServices) = InspirationRepo(apiServices)

fun provideStoriesRepo(apiServices: ApiServices) = StoriesRepo(apiServices)

fun provideRegisterRepo(apiServices: ApiServices) = RegisterRepo(apiServices)
