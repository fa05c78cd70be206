package com.obdevex.mpscoreboard.dagger

import com.obdevex.mpscoreboard.repository.MpRepoImpl
import dagger.Module
import dagger.Provides

/**
 * Unscoped: every injection gets a new MpRepoImpl, which injects its own members on creation.
 */
@Module
class RepositoryModule {

    @Provides
    fun providesMpRepoImpl(): MpRepoImpl = MpRepoImpl()
}
