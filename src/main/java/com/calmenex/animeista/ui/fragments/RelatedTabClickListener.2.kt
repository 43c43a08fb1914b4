package com.calmenex.animeista.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.models.Related
import com.calmenex.animeista.databinding.FragmentMangaDetailsBinding
import com.calmenex.animeista.ui.adapters.RelatedAnimeListAdapter
import com.calmenex.animeista.ui.adapters.RelatedType
import com.calmenex.animeista.ui.adapters.RelatedTypesHorizontalTabsListAdapter
import kotlin.jvm.internal.Ref

/**
 * Filters the related titles down to the tab picked and shows them in the relations list.
 */
class RelatedTabClickListener(
    private val recyclerView: RecyclerView,
    private val listOfInitRelateds: Ref.ObjectRef<ArrayList<Related>>,
    private val animeList: MutableList<Related>?,
    private val mangaList: MutableList<Related>?,
    private val binding: FragmentMangaDetailsBinding
) : RelatedTypesHorizontalTabsListAdapter.OnItemInteractionListener {
    override fun onItemClick(position: Int, item: RelatedType) {

        val adapterTabs: RelatedTypesHorizontalTabsListAdapter =
            recyclerView.adapter as RelatedTypesHorizontalTabsListAdapter
        // Marks the tab first so the selection shows even when nothing matches.
        adapterTabs.selectItem(position, item)

        // A fresh list replaces the shared reference, so other holders see the new filtered
        // result.
        listOfInitRelateds.element = ArrayList()

        // Anime entries come before manga entries; either list may be null and is then skipped.
        animeList?.apply {

            val animeListHelper = ArrayList<Related>()

            this.forEach { related ->
                if (related.relationType == item.type){
                    animeListHelper.add(related)
                }
            }

            // Each match is copied into a new Related rather than shared with the source list.
            animeListHelper.forEach { related ->
                listOfInitRelateds.element.add(
                    Related(
                        related.mstaId,
                        related.title,
                        related.titleEn,
                        related.info1,
                        related.type,
                        related.image,
                        related.relationType,
                        related.relatedType
                    )
                )
            }
        }

        mangaList?.apply {

            val mangaListHelper = ArrayList<Related>()

            this.forEach { related ->
                if (related.relationType == item.type){
                    mangaListHelper.add(related)
                }
            }

            mangaListHelper.forEach { related ->
                listOfInitRelateds.element.add(
                    Related(
                        related.mstaId,
                        related.title,
                        related.titleEn,
                        related.info1,
                        related.type,
                        related.image,
                        related.relationType,
                        related.relatedType
                    )
                )
            }

        }

        // The relations list must already hold a RelatedAnimeListAdapter, or this cast throws.
        val adapterRecs: RelatedAnimeListAdapter =
            binding.relationsRecyclerView.adapter as RelatedAnimeListAdapter
        adapterRecs.updateItemsList(listOfInitRelateds.element)
    }
}
