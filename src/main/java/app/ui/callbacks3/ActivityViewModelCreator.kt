package app.ui.callbacks3

import kotlin.jvm.internal.Lambda

/**
 * Supplies a part of the ViewModel setup of [ActivityHostedDialog]; [id] selects the activity's
 * store, creation extras or factory, or the dialog itself as owner.
 */
class ActivityViewModelCreator(private val f: ActivityHostedDialog, private val id: Int) : Lambda<Any>(0),
    Function0<Any> {
    /**
     * Only ids 0 to 2 go through the activity; 3 and above return the dialog and need no
     * attachment.
     */
    override fun invoke(): Any {
        when (id) {
            0 -> return f.requireActivity().getViewModelStore()
            1 -> return f.requireActivity().getDefaultViewModelCreationExtras()
            2 -> return f.requireActivity().getDefaultViewModelProviderFactory()
            3 -> return f
            4 -> return f
            else -> return f
        }
    }
}
