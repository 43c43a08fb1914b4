/*
 * Click handler for the articles fragment; caseId, fixed at construction, picks the action. Case 0
 * opens the article editor sheet with an article id of 0, and any other value refreshes the
 * fragment's paging adapter.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.View
import app.staff2.ArticleEditorSheet

class ActionClickListener(
    private val fragment: ArticlesFragment,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val sheet = ArticleEditorSheet()
                val args = Bundle()
                args.putInt("article_id", 0)
                sheet.setArguments(args)
                // The sheet is shown through the fragment's child fragment manager, so it belongs
                // to this fragment and not to the activity.
                sheet.show(
                    fragment.childFragmentManager, "ArticlesEditorBottomSheet"
                )

            }

            else -> {
                val adapter = fragment.pagingAdapter
                adapter.refresh()
            }
        }
    }
}
