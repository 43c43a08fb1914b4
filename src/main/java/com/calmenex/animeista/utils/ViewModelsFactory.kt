/*
 * Holds the shared provider, DefaultViewModelProvider by default, and returns it from a function
 * and a property.
 */
package com.calmenex.animeista.utils

@Volatile
private var currentInjector: ViewModelFactoryProvider = DefaultViewModelProvider

fun getViewModelsFactory(): ViewModelFactoryProvider = currentInjector

/**
 * Without JvmName the getter would compile to getViewModelsFactory() and clash with the function
 * above.
 */
val viewModelsFactory: ViewModelFactoryProvider @JvmName("viewModelsFactory") get() = currentInjector
