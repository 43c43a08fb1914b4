/*
 * Supplies the wrapped EditProfileFragment as a function value; every actionType returns the same
 * fragment.
 */
package app.compose

class FragmentProvider(
    private val fragment: EditProfileFragment,
    private val actionType: Int,
): () -> EditProfileFragment {
    override fun invoke(): EditProfileFragment {
        return when(actionType){
            0 -> fragment
            else -> fragment
        }
    }
}
