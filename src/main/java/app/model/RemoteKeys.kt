/*
 * Pairs a label with a nullable nextKey and has no Gson annotations, so any JSON keys must match
 * the property names.
 */
package app.model

data class RemoteKeys(
    val label: String,
    val nextKey: Int?
)
