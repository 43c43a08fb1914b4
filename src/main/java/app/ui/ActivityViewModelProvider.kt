package app.ui

import kotlin.jvm.internal.Lambda

/** Supplies the activity's view model store, extras and factory (0-2), or the fragment itself otherwise. */
class ActivityViewModelProvider(private val activity: CreateEventFragment, private val caseIndex: Int) : Lambda<Any>(0), Function0<Any> {

  /**
   * Cases 0-2 take the store, extras and factory from the host activity, so the view model is
   * shared across fragments there.
   */
  override fun invoke(): Any {
    val fragment = activity

    fun resolve(): Any = when (caseIndex) {
      0 -> fragment.requireActivity().viewModelStore

      1 -> fragment.requireActivity().defaultViewModelCreationExtras

      2 -> fragment.requireActivity().defaultViewModelProviderFactory

      else -> fragment
    }

    return resolve()
  }

}
