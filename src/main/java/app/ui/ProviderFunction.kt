/*
 * Packs many small zero-argument callbacks into one class, with the behaviour chosen by the index
 * fixed at construction. Most indexes call the delegate as a function and return its result as a
 * ViewModelStoreOwner. Index 3 returns the delegate itself as the owner. Index 28 runs a task
 * against the work database and then reschedules work. Every other index reports a credential
 * error. The delegate's runtime type must match its index, otherwise the casts throw
 * ClassCastException.
 */
package app.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.impl.WorkDatabase
import app.tasks3.RunnableTask
import auth.CredentialCallback
import credentials.CredentialException
import runnables.RunnableAdapter
import work.WorkManagerHolder
import work.WorkSchedulers
import kotlin.jvm.internal.Lambda

class ProviderFunction(
    val delegate: Any,
    val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // The cast to a non-null ViewModelStoreOwner throws if the supplied function returns
            // null or a value of another type.
            0  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            1  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            2  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            // Here the delegate already is the owner, so it is returned without being invoked.
            3  -> delegate as ViewModelStoreOwner
            4  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            5  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            6  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            7  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            8  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            9  -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            10 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            11 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            12 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            13 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            14 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            15 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            16 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            17 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            18 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            19 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            20 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            21 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            22 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            23 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            24 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            25 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            26 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            27 -> (delegate as Function0<*>).invoke() as ViewModelStoreOwner
            28 -> {
                val workManagerImpl = delegate as WorkManagerHolder
                val workDatabase: WorkDatabase = workManagerImpl.workDatabase
                // The task runs inside a database transaction before the schedulers are invoked
                val task = RunnableTask(9, workDatabase, workManagerImpl)
                workDatabase.u(RunnableAdapter(task, 18))
                // Rescheduling comes after the task has been handed to the database, and it starts
                // the schedulers with the work manager's own context and executor.
                WorkSchedulers.reschedule(workManagerImpl.context, workDatabase, workManagerImpl.executor)
                // Returning Unit lets this side-effect-only case still satisfy the Any? result
                // type.
                Unit
            }
            else -> {
                (delegate as CredentialCallback).onError(CredentialException("Your device doesn't support credential manager"))
                Unit
            }
        }
    }
}
