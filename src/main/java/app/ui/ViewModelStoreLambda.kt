/*
 * Returns, per switchIndex, the view-model store (0), creation extras (1) or provider factory (2)
 * of EventSetWinnersFragment's activity; every other index returns the fragment itself.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(val host: EventSetWinnersFragment, val switchIndex: Int) : Lambda<Any>(0), () -> Any {
    override operator fun invoke(): Any {
        return when (switchIndex) {
            0 -> host.requireActivity().viewModelStore
            1 -> host.requireActivity().defaultViewModelCreationExtras
            2 -> host.requireActivity().defaultViewModelProviderFactory
            3 -> host
            4 -> host
            else -> host
        }
    }
}
