/*
 * Holds a nullable installation id together with its nullable auth token.
 */
package app.firebase

internal data class FirebaseInstallationId(val fid: String?, val authToken: String?)
