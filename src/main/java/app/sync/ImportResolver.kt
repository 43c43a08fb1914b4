/*
 * Creates groups through the group service and runs imports on the IO dispatcher. Collecting
 * toFlow calls createGroup, marks any returned group as joined and stores it, then emits the
 * response.
 */
package app.sync

import android.content.Context
import android.net.Uri
import app.callback.NotifierCallback
import app.config.Configuration2
import app.importing.ImportBlock
import app.ui.callbacks.MessageNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ImportResolver(
    private val holder: ActiveGroup,
    private val sourceType: Int,
    private val name: String,
    private val tag: String,
    private val params: String,
    private val extra: String,
) {
    fun toFlow(): Flow<Any> = flow {
        val response = holder.source.groupService
            .createGroup(sourceType, name, tag, params, extra)
        // With null data nothing is stored, but the response is still emitted.
        response.data?.let { group ->
            group.status = "JOINED"
            holder.database.chatGroupDao().insert(group)
        }
        emit(response)
    }

    suspend fun resolve(
        context: Context,
        uri: Uri,
        sourceType: Int,
        name: String,
        tag: String,
        config: Configuration2,
        listener: MessageNotifier,
    ): Any? {
        // The sourceType, name and tag parameters shadow the constructor properties, so
        // ImportBlock receives this call's arguments, and its result is returned.
        return withContext(
            Dispatchers.IO,
            ImportBlock(context, uri, sourceType, config, name, tag, NotifierCallback(listener, 8), null)
        )
    }
}
