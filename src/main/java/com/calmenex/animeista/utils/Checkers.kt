/*
 * Holds stateless checks for sign-up and profile text, each a pure function of its one string
 * argument. The username and display name checks return true when a disallowed character is found,
 * while the email and password checks return true when the text passes.
 */
package com.calmenex.animeista.utils

import android.util.Patterns
import java.util.regex.Matcher
import java.util.regex.Pattern

object Checkers {

    /**
     * Returns false only when the whole name is letters, digits, underscores and hyphens, and
     * nothing from the second symbol set appears. A hyphen is in both sets, so "a-b" returns true,
     * while an empty name returns false.
     */
    fun validateUsername(username: String) : Boolean {
        val exp = "^[A-Za-z0-9_-]*$"
        val pattern = Pattern.compile(exp)
        val matcher: Matcher = pattern.matcher(username)

        val exp2 = "[! `@#/$%&*()+=|<>?^{}\\\\[\\\\]~-]"
        val pattern2 = Pattern.compile(exp2)
        val matcher2: Matcher = pattern2.matcher(username)

        if (matcher.find() && !matcher2.find()) {
            for (i in username.indices) {
                if (username[i].isWhitespace()) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * A single listed symbol anywhere gives true, so "Sam!" returns true. "Sam & Co" returns
     * false, since neither & nor a space is in the set.
     */
    fun validateDisplayName(displayName: String): Boolean {
        val exp = "[!`@#/$%*()+=|<>?{}\\\\[\\\\]]"
        val pattern = Pattern.compile(exp)
        val matcher: Matcher = pattern.matcher(displayName)

        return matcher.find()
    }

    /**
     * The pattern must match the whole string, not just a part of it.
     */
    fun validateEmail(email: String) : Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @Suppress("NAME_SHADOWING")
    fun validateEmailDomain(email: String) : Boolean {
        var isValid = false

        var domain = ""
        if (email.length > 10) domain = email.substring(email.length-10, email.length)
        if (domain == "@gmail.com") isValid = true

        var domain2 = ""
        if (email.length > 12) domain2 = email.substring(email.length-12, email.length)
        if (domain2 == "@outlook.com") isValid = true

        var domain3 = ""
        if (email.length > 10) domain3 = email.substring(email.length-10, email.length)
        if (domain3 == "@yahoo.com") isValid = true

        return isValid
    }

    /**
     * Needs at least eight characters plus at least one ASCII letter, one digit and one listed
     * symbol, so "abcdefg1!" passes and "abcdefgh1" fails.
     */
    @Suppress("NAME_SHADOWING")
    fun validatePassword(password: String): Boolean {
        val containsAlphabet = Pattern.compile("[a-zA-Z]")
        val containsAlphabetMatcher: Matcher = containsAlphabet.matcher(password)
        val containsNumber = Pattern.compile("[0-9]")
        val containsNumberMatcher: Matcher = containsNumber.matcher(password)
        val containsSpecialSymbol = Pattern.compile("[!`@#/$%&*()_+=|^<>?{}\\\\[\\\\]~-]")
        val containsSpecialSymbolMatcher: Matcher = containsSpecialSymbol.matcher(password)

        return password.length >= 8 &&
                containsAlphabetMatcher.find() &&
                containsNumberMatcher.find() &&
                containsSpecialSymbolMatcher.find()
    }

    /**
     * The result depends only on length, so any eight characters pass.
     */
    @Suppress("NAME_SHADOWING")
    fun validatePassword2(password: String): Boolean {
        val containsAlphabet = Pattern.compile("[a-zA-Z]")
        val containsAlphabetMatcher: Matcher = containsAlphabet.matcher(password)
        val containsNumber = Pattern.compile("[0-9]")
        val containsNumberMatcher: Matcher = containsNumber.matcher(password)
        val containsSpecialSymbol = Pattern.compile("[!`@#/$%&*()_+=|^<>?{}\\\\[\\\\]~-]")
        val containsSpecialSymbolMatcher: Matcher = containsSpecialSymbol.matcher(password)

        return password.length >= 8
    }

}
