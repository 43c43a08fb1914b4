/*
 * Checks that ViewModelFactory builds a ViewModel whose constructor takes the repository, handing
 * it the very instance it was given, and refuses one that does not.
 */
package com.calmenex.animeista.utils

import androidx.lifecycle.ViewModel
import app.analytics.ViewModelFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelFactoryTest {
    class Repo
    class RepoViewModel(val repository: Repo) : ViewModel()
    class OtherViewModel(val name: String) : ViewModel()

    @Test
    fun buildsTheViewModelThatTakesTheRepository() {
        val repo = Repo()
        val factory = ViewModelFactory(repo, 4)
        assertSame(repo, factory.create(RepoViewModel::class.java).repository)
        /**
         * OtherViewModel needs a String that the factory does not hold, so create throws
         * IllegalArgumentException.
         */
        assertThrows(IllegalArgumentException::class.java) { factory.create(OtherViewModel::class.java) }
    }
}
