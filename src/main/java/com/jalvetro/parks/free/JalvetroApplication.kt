/*
 * Keeps the app's singleton dependency component. The component manager builds it from the
 * generated builder, seeded with an ApplicationContextModule around this application, and gives it
 * to anyone asking for the generated component.
 */
package com.jalvetro.parks.free

import android.app.Application
import app.di.DaggerAppComponent
import app.di.SingletonComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Builds the app's singleton component once; activities reach their components through it.
 */
class JalvetroApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        DaggerAppComponent.newBuilder()
            .setAppModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // super.onCreate runs first, then the component receives this application through
        // injectApplication.
        super.onCreate()
        (generatedComponent() as SingletonComponent).injectApplication(this)
    }
}
