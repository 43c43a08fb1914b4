package app.ui.callbacks3

import androidx.lifecycle.ViewModelStoreOwner
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep2Fragment
import com.calmenex.animeista.ui.fragments.SignUpFragment
import kotlin.jvm.internal.Lambda

/**
 * Wraps either an owner or a producer function; kinds 12, 14 and 26 return source directly, any
 * other kind expects source to be a Function0.
 */
public class ViewModelOwnerProvider(
    private val source: Any,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    public override fun invoke(): Any {
        // Some kinds hand back the captured owner itself, the rest ask the wrapped producer for it.
        val owner: Any = when (kind) {
            12 -> source as SignUpFinalizeStep2Fragment
            14 -> source as SignUpFragment
            26 -> source
            else -> (source as Function0<*>).invoke() as ViewModelStoreOwner
        }
        return owner
    }
}
