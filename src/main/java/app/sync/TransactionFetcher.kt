/*
 * Builds a cold flow that, depending on type, either loads account transactions or edits a post,
 * then emits the response. On HTTP 200 it first writes a follow-up statement to the matching local
 * database. Both calls take the same constructor fields under different parameter names, so what
 * each field means depends on type. The repository is cast in each branch, so a type that does not
 * match the repository throws ClassCastException on collection.
 */
package app.sync

import app.post.dao.PostBodyUpdateStatement
import app.post.dao.StatementTask
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TransactionFetcher(
	private val type: Int,
	private val repository: Any,
	private val siteId: Int,
	private val pageNumber: Int,
	private val transaction: String,
	private val kind: String,
	private val param: Int,
	private val dataSource: Int,
	private val type2: String
) {

	fun fetch(): Flow<Any> {
		return flow {
			when (type) {
				0 -> {

					repository as ActiveGroup

					val response = repository.apis.accountApi.loadTransactions(
						siteId = siteId,
						pageNumber = pageNumber,
						appId = transaction,
						widgetTypeId = kind,
						type = param,
						dataSource = dataSource,
						type2 = type2
					)

					if (response.statusCode == HttpURLConnection.HTTP_OK) {
						// On success, a StatementTask for this pageNumber with target 0 is
						// inserted.
						FlowUtil.runQuery(
							database = repository.sources.accountDao().database,
							setResult = false,
							setInsert = true,
							statement = StatementTask(
								item = pageNumber,
								target = 0
							)
						)
					}

					emit(response)
				}

				else -> {

					repository as ClientContainer

					val response = repository.apis.postApi.editPost(
						siteId = siteId,
						postId = pageNumber,
						pageId = transaction,
						categoryId = kind,
						status = param,
						postType = dataSource,
						source = type2
					)

					val data = response.data

					if (response.status == HttpURLConnection.HTTP_OK) {
						val dao = repository.sources.postDao()

						// Missing response data falls back to 0 for the flags and id and to empty
						// strings for the body fields, so the update still runs.
						FlowUtil.runQuery(
							database = dao.database,
							setResult = false,
							setInsert = true,
							statement = PostBodyUpdateStatement(
								data?.commentsOff ?: 0,
								data?.spoiler ?: 0,
								data?.mstaId ?: 0,
								data?.body.orEmpty(),
								data?.bodyColor.orEmpty()
							)
						)
					}

					emit(response)
				}
			}

		}
	}
}
