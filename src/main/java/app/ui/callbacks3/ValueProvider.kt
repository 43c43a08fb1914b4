/*
 * Returns the stored ApiFragment whatever caseId holds, since both branches yield it.
 */
package app.ui.callbacks3

class ValueProvider(
    private val apiFragment: ApiFragment,
    private val caseId: Int
) : () -> ApiFragment {

    override fun invoke(): ApiFragment = when (caseId) {
        0 -> apiFragment
        else -> apiFragment
    }
}
