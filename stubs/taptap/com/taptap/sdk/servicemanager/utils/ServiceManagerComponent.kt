// Stand-in for TapTap's service manager: a registry from service interface to the module that serves it.
package com.taptap.sdk.servicemanager.utils

import com.taptap.sdk.initializer.api.service.InitializerService
import com.taptap.sdk.initializer.api.service.TapInitializerService
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.login.api.LoginService

object ServiceManagerComponent {
    val services: Map<Class<*>, Any> = mapOf(
        LoginService::class.java to TapTapLogin.service,
        InitializerService::class.java to TapInitializerService,
    )

    inline fun <reified T : Any> inject(): Lazy<T> = lazy {
        services[T::class.java] as? T ?: error("no TapTap service ${T::class.java.name}")
    }

    inline fun <reified T : Any> injectOrNull(): Lazy<T?> = lazy { services[T::class.java] as? T }
}
