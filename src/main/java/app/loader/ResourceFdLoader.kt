/*
 * Provides AssetFileDescriptor data for integer resource IDs. It opens raw-resource descriptors,
 * closes them, and builds a loader chosen by kind. It also scans this app's own declared services
 * for credential-provider class names, creates each one by reflection with the stored Context, and
 * returns the one that is available on the device. The one-argument constructor stores the
 * application context, so providers and loaders built here receive that context rather than the
 * caller's.
 */
package app.loader

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.util.Log
import androidx.credentials.CredentialProvider
import util.Preconditions

class ResourceFdLoader(
  private val context: Context,
  private val kind: Int,
) : DataFetcher<AssetFileDescriptor>,
  ResourceDecoder<Int, AssetFileDescriptor> {

  /**
   * Uses the application context of [context]; [kind] is 3.
   */
  constructor(context: Context) : this(
    context.also { Preconditions.checkNotNull(it) }.applicationContext.also { Preconditions.checkNotNull(it) },
    kind = 3
  )

  override val dataClass: Class<AssetFileDescriptor> get() = AssetFileDescriptor::class.java

  fun findCredentialProvider(): CredentialProvider? {
      val packageInfo = context
          .packageManager
          .getPackageInfo(
              context.packageName,
              PackageManager.GET_SERVICES or PackageManager.GET_META_DATA
          )
      val finalCandidateList: MutableList<String> = java.util.ArrayList()
      // A package with no declared services has a null services array, which is treated as empty,
      // so the method then returns null.
      for (serviceInfo in packageInfo.services ?: emptyArray()) {
          val metaData = serviceInfo.metaData ?: continue
          val capability = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
              ?: continue
          finalCandidateList.add(capability)
      }

      // Several services may name the same class; distinct keeps first-seen order, so each class
      // is instantiated once.
      val uniqueElementsList = finalCandidateList.distinct()
      if (uniqueElementsList.isEmpty()) return null

      var oemCredentialProvider: CredentialProvider? = null
      for (printerCandidate in uniqueElementsList) {
          try {
              // The class needs a public constructor taking exactly one Context; a missing class,
              // a missing constructor or a failed cast all throw and land in the catch below.
              val credentialProvider = Class.forName(printerCandidate).getConstructor(
                  Context::class.java
              ).newInstance(context) as CredentialProvider
              // Providers that report unavailable are ignored and do not count toward the
              // one-provider limit.
              if (credentialProvider.isAvailableOnDevice()) {
                  if (oemCredentialProvider == null) {
                      oemCredentialProvider = credentialProvider
                  } else {
                    Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                      // A second available provider makes the whole result null rather than
                      // picking one, even though the first was already found.
                      return null
                  }
              }
          } catch (e: Throwable) {
              // Providers that cannot be loaded are skipped.
          }
      }
      return oemCredentialProvider
  }

  override fun close(data: Any) {
    (data as AssetFileDescriptor).close()
  }

  /**
   * The theme argument is ignored, and resources must be non-null, because the !! throws
   * NullPointerException otherwise.
   */
  override fun openResourceFd(resourceId: Int, theme: Resources.Theme?, resources: Resources?): AssetFileDescriptor? =
    resources!!.openRawResourceFd(resourceId)

  /**
   * Kinds 0 and 2 wrap a loader in ResourceIdLoader: this object for 0, or the registry's loader
   * for 2. Kind 1 gives ResourceLoaderFactory with 0, and any other value gives
   * ResourceLoaderFactory with 2, including the 3 set by the one-argument constructor.
   */
  override fun build(registry: LoaderRegistry): Loader<Int, AssetFileDescriptor> = when (kind) {
    0 -> ResourceIdLoader(context, this)
    1 -> ResourceLoaderFactory(context, 0)
    2 -> {
      // Int::class.javaObjectType is the boxed java.lang.Integer class, so the registry lookup
      // uses the boxed key type rather than primitive int.
      val uriLoader = registry.getLoader<Int, AssetFileDescriptor>(
        Int::class.javaObjectType, AssetFileDescriptor::class.java
      )
      ResourceIdLoader(context, uriLoader)
    }
    else -> ResourceLoaderFactory(context, 2)
  }
}
