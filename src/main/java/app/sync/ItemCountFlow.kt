package app.sync

import app.model.Post
import app.post.dao.DatabaseAction
import kotlinx.coroutines.flow.FlowCollector

class ItemCountFlow(
    private val repository: LocalDataRepository,
    private val anime_id: Int,
    private val type: Int,
    private val pageIndex: Int,
    private val listSize: Int,
    private val category: Int,
    private val search: String,
    private val list_tag: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Int?>) {
        val cache = repository.database

        // If the post already carries a reaction, update the local counts
        // and the stored reaction before calling the API.
        val postDao = cache.postDao()
        // Reads the post row for anime_id so its current reaction can be compared with the new
        // one.
        val previousPost = FlowUtil.query(
            postDao.database, isRead = true, isWrite = false,
            DatabaseAction(anime_id, 14)
        )
        val existingReaction = (previousPost as app.model.Post)
            .userReaction?.toInt()

        if (existingReaction != null) {
            var resolvedType = type
            // Sending the same reaction again toggles it off, and 0 is stored as "no reaction".
            // For example, existing 2 and type 2 decrement count 2 and store 0.
            if (resolvedType == existingReaction) {
                // Same reaction again: remove it
                repository.updateHistory(anime_id, resolvedType, isIncrement = false)
                resolvedType = 0
            } else {
                // Different reaction: add the new type, remove the old one
                repository.updateHistory(anime_id, resolvedType, isIncrement = true)
                // Switching reactions, for example from 2 to 3, increments 3 and decrements 2 so
                // that the total stays the same.
                repository.updateHistory(anime_id, existingReaction, isIncrement = false)
            }
            // Update the local post row
            FlowUtil.query(
                postDao.database, isRead = false, isWrite = true,
                PostUpdateStatement(resolvedType, anime_id, 1)
            )
        }

        // Send the reaction through the post API and emit the returned status.
        val response = repository.clientContainer.postApi.reactToPost(
            pageIndex, anime_id, listSize, category, type, search, list_tag
        )
        // status may be null, and it is emitted unchanged.
        val status = response.status
        collector.emit(status)
    }
}
