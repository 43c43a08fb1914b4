/*
 * Handles interactions with article list items for the home fragment. Tapping an item opens that
 * article's details from the fragment's activity. The options button opens an options bottom sheet
 * in the parent fragment manager.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.View
import com.calmenex.animeista.ui.fragments.HomeFragment
import app.analytics.AppHelpers
import app.model.Article
import com.calmenex.animeista.ui.sheets.ArticleOptionsBottomSheet
import com.calmenex.animeista.ui.adapters.ArticlesListPagingAdapter

class ArticleActionListener(
    val fragment: HomeFragment,
) : ArticlesListPagingAdapter.OnItemInteractionsListener {

    override fun onItemClick(position: Int, item: Article, overlayView: View) {
        AppHelpers.openArticleDetails(null, fragment.requireActivity(), null, item)
    }

    override fun onOptionsMenuClick(position: Int, item: Article) {
        val articleId = item.mstaId
        val sheet = ArticleOptionsBottomSheet()
        // The article id travels in the sheet's arguments bundle under "article_id", and the
        // arguments are attached before show is called.
        val args = Bundle().apply {
            putInt("article_id", articleId)
        }
        sheet.arguments = args
        sheet.show(fragment.parentFragmentManager, "ArticleOptionsBottomSheet")
    }
}
