// Stand-in for Google ID sign-in (googleid): it signs nobody in; the options only carry the
// server client id, and no GoogleIdTokenCredential is ever handed out here.
package com.google.android.libraries.identity.googleid

import android.net.Uri
import android.os.Bundle
import androidx.credentials.CredentialOption

class GetSignInWithGoogleOption private constructor(val serverClientId: String) :
    CredentialOption("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", Bundle()) {
    class Builder(private val serverClientId: String) {
        fun build() = GetSignInWithGoogleOption(serverClientId)
    }
}

class GoogleIdTokenCredential private constructor(
    val id: String,
    val idToken: String,
    val displayName: String?,
    val profilePictureUri: Uri?,
) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        /**
         * createFrom ignores data and always throws, while the real one builds a credential from a
         * valid credential bundle.
         */
        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential =
            throw GoogleIdTokenParsingException(IllegalArgumentException("No Google ID token (stand-in)"))
    }
}

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)
