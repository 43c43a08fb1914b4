/*
 * Supplies the ChatGroupFragment it was given, returning the same instance whatever kind is.
 */
package app.ui.callbacks3

class ProviderLambda(
    private val kind: Int,
    private val source: ChatGroupFragment
) : () -> ChatGroupFragment {
    override fun invoke(): ChatGroupFragment = when (kind) {
        0 -> source
        else -> source
    }
}
