/*
 * Checks three ValidityChecks rules, each with one accepted and one rejected input.
 */
package com.calmenex.animeista.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidityChecksTest {
    @Test
    fun usernamePasswordAndDomainRules() {
        // validateUsername answers "is it invalid?".
        assertFalse(ValidityChecks.validateUsername("otaku_42"))
        // The space and the ! make this username invalid.
        assertTrue(ValidityChecks.validateUsername("otaku 42!"))
        // validatePassword answers "is it valid?": 8+ chars with a letter, a digit and a symbol.
        assertTrue(ValidityChecks.validatePassword("naruto#2024"))
        // This password is long enough but has no symbol, so it fails.
        assertFalse(ValidityChecks.validatePassword("naruto2024"))
        assertTrue(ValidityChecks.validateEmailDomain("luffy@gmail.com"))
        // The domain check is case-sensitive, so Gmail with a capital G is refused.
        assertFalse(ValidityChecks.validateEmailDomain("luffy@Gmail.com"))
    }
}
