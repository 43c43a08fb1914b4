/*
 * Wraps the held article editor sheet in a zero-argument function that returns it when invoked.
 */
package app.staff2

import kotlin.jvm.internal.Lambda

class ProfileFragmentGetter(val fragment: ArticleEditorSheet, val kind: Int) :
    Lambda<ArticleEditorSheet>(0), () -> ArticleEditorSheet {

    override fun invoke(): ArticleEditorSheet {
        return when (kind) {
            0 -> fragment
            1 -> fragment
            else -> fragment
        }
    }
}
