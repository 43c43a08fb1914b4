/*
 * Builds a cold flow that, when collected, makes one userService call chosen by kind and emits its
 * response. Every call gets the same three constructor values. Kind 3, kind 4 and any other value
 * also write to local storage on HTTP 200. That write is requested before the response is emitted.
 */
package app.sync

import app.post.dao.RemoteConfigQuery
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SearchResultFetcher(
	private val kind: Int,
	private val repository: PageRepository,
	private val pageNumber: Int,
	private val siteId: String,
	private val transaction: String
) {

	fun fetch(): Flow<Any> {
		return flow {

			val api = repository.apis.userService

			when (kind) {
				0 -> {
					emit(
						api.removeDevice(pageNumber, siteId, transaction)
					)
				}

				1 -> {
					emit(
						api.requestEmailVerification(pageNumber, siteId, transaction)
					)
				}

				2 -> {
					emit(
						api.signOutDevice(pageNumber, siteId, transaction)
					)
				}

				3 -> {
					val response = api.signOut(pageNumber, siteId, transaction)

					// A sign-out that succeeds inserts a RemoteConfigQuery with state 24 into the
					// main store's database. A failed sign-out leaves local data unchanged.
					if (response.status == HttpURLConnection.HTTP_OK) {
						FlowUtil.runQuery(
							database = repository.sources.mainStore().database,
							setResult = false,
							setInsert = true,
							statement = RemoteConfigQuery(
								state = 24
							)
						)
					}

					emit(response)
				}

				4 -> {
					val response = api.updateAccountEmail(pageNumber, siteId, transaction)

					if (response.status == HttpURLConnection.HTTP_OK) {
						// A 200 response with null data saves no user but is still emitted.
						response.data?.let { response ->
							repository.sources.mainStore().saveUser(
								user = response
							)
						}
					}

					emit(response)
				}

				else -> {
					val response = api.updateUsername(pageNumber, siteId, transaction)

					if (response.status == HttpURLConnection.HTTP_OK) {
						response.data?.let { response ->
							repository.sources.mainStore().saveUser(
								user = response
							)
						}
					}

					emit(response)
				}
			}
		}
	}
}
