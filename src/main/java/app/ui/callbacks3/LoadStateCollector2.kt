package app.ui.callbacks3

import androidx.paging.PagingData

/**
 * Hands each [PagingData] emission to the adapter of [ReactorsFragment], if it has one.
 */
class LoadStateCollector2(private val caller: ReactorsFragment, private val id: Int) :
    suspend (PagingData<Any>) -> Unit {

    override suspend fun invoke(pagingData: PagingData<Any>) {
        when (id) {
            // With no adapter the emission is skipped.
            0 -> caller.adapter?.submitData(pagingData)
            else -> caller.adapter?.submitData(pagingData)
        }
    }
}
