/*
 * Four cold flows call one chatApi endpoint each, write part of a non-null result to a local
 * cache, then emit the whole response once. The two group calls pass a DbWriteAction to
 * FlowUtil.execute on the content cache store. The two message calls save the returned item to the
 * detail cache. Nothing runs until the flow is collected, each collection repeats the network
 * call, and an exception from the call reaches the collector with nothing emitted.
 */
package app.sync

import app.model.ChatGroupResponse
import app.model.ChatMessageResponse
import app.post.dao.DbWriteAction
import app.util.FlowUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun FavoriteRepository.languageFlow (
    contentId: Int,
    pageIndex: Int,
    language: String,
    region: String,
): Flow<ChatGroupResponse> = flow {
    cacheSource.chatApi.changeGroupLanguage(
        contentId = contentId,
        pageIndex = pageIndex,
        language = language,
        region = region
    ).also { response ->
        if (response.data != null) {
            val contentCache = database.contentCache()
            // Only a null language field reaches orEmpty() here, and the write still goes ahead in
            // that case, with pageIndex and the constant 5 as the other arguments.
            response.data?.language.orEmpty().also { cacheIndex ->
                FlowUtil.execute(contentCache.store, false, true, DbWriteAction(cacheIndex, pageIndex, 5))
            }
        }
    }.also { response ->
        emit(response)
    }
}

internal fun FavoriteRepository.typeFlow (
    contentId: Int,
    pageIndex: Int,
    language: String,
    region: String,
): Flow<ChatGroupResponse> = flow {
    cacheSource.chatApi.changeGroupType(
        contentId = contentId,
        pageIndex = pageIndex,
        language = language,
        region = region
    ).also { response ->
        if (response.data != null) {
            val contentCache = database.contentCache()
            // This matches languageFlow except that it uses the type field and the constant 3.
            response.data?.type.orEmpty().also { cacheIndex ->
                FlowUtil.execute(contentCache.store, false, true, DbWriteAction(cacheIndex, pageIndex, 3))
            }
        }
    }.also { response ->
        emit(response)
    }
}

internal fun FavoriteRepository.editMessageFlow (
    contentId: Int,
    pageIndex: Int,
    language: String,
    region: String,
): Flow<ChatMessageResponse> = flow {
    // Neither status nor data gates the emit; a non-null item is saved as returned.
    cacheSource.chatApi.editMessage(
        contentId = contentId,
        pageIndex = pageIndex,
        language = language,
        region = region
    ).also { response ->
        response.data?.also { item -> database.detailCache().save(item) }
    }.also { response ->
        emit(response)
    }
}

internal fun FavoriteRepository.reactionFlow (
    contentId: Int,
    pageIndex: Int,
    language: String,
    region: String,
): Flow<ChatMessageResponse> = flow {
    cacheSource.chatApi.reactToMessage(
        contentId = contentId,
        pageIndex = pageIndex,
        language = language,
        region = region
    ).also { response ->
        response.data?.also { item ->
            item.isSeen = true
            // isSeen is set on the object held inside the response, so the emitted response
            // carries the flag too.
            database.detailCache().save(item)
        }
    }.also { response ->
        emit(response)
    }
}
