/*
 * Dagger module that binds UserProvider to one UserProviderImpl, so all singleton-scoped
 * injections share its LiveData.
 */
package com.mx.calmeria.setting.inject

import com.mx.calmeria.setting.provider.UserProvider
import com.mx.calmeria.setting.repository.UserProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProviderModule {

    @Provides
    @Singleton
    fun provideUserProvider(): UserProvider {
        return UserProviderImpl()
    }
}
