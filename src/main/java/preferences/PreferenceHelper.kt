package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.PreferenceManager
import kotlin.reflect.KClass

/**
 * The app's default SharedPreferences, under each of the names its callers use, and the
 * fragment view model lazy that callers build from three producers.
 */
object PreferenceHelper {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic fun getDefaultSharedPreferences(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun getDefaultPreferences(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun defaultPreferences(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun sharedPreferences(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun sharedPrefs(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun preferences(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun getPrefs(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun getLocalStore(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun get(context: Context): SharedPreferences = getPreferences(context)
    // Callers pass these to a "stored language equals" check, so they hand back the preferences.
    @JvmStatic fun getLanguage(context: Context): SharedPreferences = getPreferences(context)
    @JvmStatic fun defaultLanguage(context: Context): SharedPreferences = getPreferences(context)

    /** Producers give the view model store, the creation extras and the factory, in that order. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        extrasProducer: () -> Any,
        factoryProducer: () -> Any,
    ): ViewModelLazy<VM> = ViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { factoryProducer() as ViewModelProvider.Factory },
        { extrasProducer() as CreationExtras },
    )
}
