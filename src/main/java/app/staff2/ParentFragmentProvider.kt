/*
 * Supplies the owning ListFragment when invoked; every case index returns the same owner.
 */
package app.staff2

class ParentFragmentProvider(
    private val owner: ListFragment,
    private val caseIndex: Int,
): () -> ListFragment {
    override fun invoke(): ListFragment {
        return when(caseIndex) {
            0 -> owner
            else -> owner
        }
    }
}
