/*
 * Routes a dialog button or item click to one of several actions picked by kind, casting target to
 * whatever that action expects. The actions run a lambda, uncheck a switch, store the clicked
 * index in an IntRef, or hand a crop image source to a callback. A target of the wrong type makes
 * the cast throw ClassCastException.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.CompoundButton
import kotlin.jvm.internal.Ref
import com.calmenex.animeista.databinding.ActivityUserAccountSettingsBinding
import com.canhub.cropper.CropImageActivity

/** One listener class shared by several dialogs; [kind] selects the action run on [target]. */
class DialogClickListener(
    val target: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * Kinds 0, 1 and 4 dismiss only after their action returns, so a throwing action leaves the
     * dialog open, and dialog must be non-null for them. Kinds 2 and 3 and the else branch never
     * dismiss.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any kind outside 0 to 4, negatives included, falls to else. There a which of 0 picks
        // CAMERA and any other value picks GALLERY, e.g. item 1 gives GALLERY.
        when (kind) {
            0 -> {
                (target as () -> Unit)()
                dialog!!.dismiss()
                return
            }
            1 -> {
                // ArticleEditorSheet's ProfileDependencyProvider, a () -> Any
                (target as () -> Any)()
                dialog!!.dismiss()
                return
            }
            2 -> {
                (target as CompoundButton).setChecked(false)
                return
            }
            // which is the clicked item index in a list dialog, or a negative
            // DialogInterface.BUTTON_ constant for a button.
            3 -> {
                (target as Ref.IntRef).element = which
                return
            }
            4 -> {
                (target as ActivityUserAccountSettingsBinding).lockChatSwitch.setChecked(false)
                dialog!!.dismiss()
                return
            }
            else -> {
                (target as (CropImageActivity.Source) -> Unit)(if (which != 0) CropImageActivity.Source.GALLERY else CropImageActivity.Source.CAMERA)
                return
            }
        }
    }
}
