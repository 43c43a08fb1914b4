/*
 * Checks user-entered text with regular expressions and suffix tests. The sense is mixed: the
 * username and display-name checks return true when the text is invalid, while the email and
 * password checks return true when it is valid.
 */
package com.calmenex.animeista.utils

import android.util.Patterns
import java.util.regex.Matcher
import java.util.regex.Pattern

object ValidityChecks {

    /**
     * The anchored pattern allows only letters, digits, underscore and hyphen. An empty string
     * passes it and contains no special characters, so it is reported valid.
     */
    fun validateUsername(username: String): Boolean {
        var isUsernameInvalid = false
        val pattern: Pattern = Pattern.compile("^[A-Za-z0-9_-]*$")
        val matcher: Matcher = pattern.matcher(username)
        val specialCharactersMatcher =
            Pattern.compile("[! `@#/$%&*()+=|<>?^{}\\\\[\\\\]~-]").matcher(username)
        if (!matcher.find() || specialCharactersMatcher.find()) {
            isUsernameInvalid = true
        }

        return isUsernameInvalid
    }

    /**
     * Flags only the listed symbols; spaces, & and ^ are allowed.
     */
    fun validateDisplayName(displayName: String): Boolean {
        var isDisplayNameInvalid = false
        val specialCharactersMatcher =
            Pattern.compile("[!`@#/$%*()+=|<>?{}\\\\[\\\\]]").matcher(displayName)
        if (specialCharactersMatcher.find()) {
            isDisplayNameInvalid = true
        }

        return isDisplayNameInvalid
    }

    fun validateEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun validateEmailDomain(email: String): Boolean {
        var isEmailValid = false
        if (email.length > 10 && email.subSequence(
                startIndex = email.length - 10,
                endIndex = email.length
            ) == "@gmail.com"
        ) {
            isEmailValid = true
        } else if (email.length > 12 && email.subSequence(
                startIndex = email.length - 12,
                endIndex = email.length
            ) == "@outlook.com"
        ) {
            isEmailValid = true
        } else if (email.length > 10 && email.subSequence(
                startIndex = email.length - 10,
                endIndex = email.length
            ) == "@yahoo.com"
        ) {
            isEmailValid = true
        }

        return isEmailValid
    }

    /**
     * Needs at least eight characters with an ASCII letter, a digit and a listed symbol:
     * "abcdef1!" passes, while "abcdefg1" fails for lack of a symbol.
     */
    fun validatePassword(password: String): Boolean {
        return password.length >= 8 && Pattern.compile("[a-zA-Z]").matcher(password)
            .find() && Pattern.compile("[0-9]").matcher(password).find() && Pattern.compile(
            "[!`@#/$%&*()_+=|^<>?{}\\\\[\\\\]~-]"
        ).matcher(password).find()
    }

}
