package app.dialog

import android.content.DialogInterface
import android.widget.CompoundButton
import com.calmenex.animeista.databinding.ActivityUserAccountSettingsBinding as SettingsScreenBinding2
import com.canhub.cropper.CropImageActivity.Source as ImageSource
import kotlin.jvm.internal.Ref

/** One listener class shared by several dialogs; [kind] selects the action run on [target]. */
class DialogClickListener(
    val target: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * The dialog is dismissed explicitly only for kinds 0, 1 and 4; the other kinds leave it as
     * the platform handles it.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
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
            3 -> {
                (target as Ref.IntRef).element = which
                return
            }
            4 -> {
                (target as SettingsScreenBinding2).lockChatSwitch.setChecked(false)
                dialog!!.dismiss()
                return
            }
            else -> {
                (target as (ImageSource) -> Unit)(if (which != 0) ImageSource.GALLERY else ImageSource.CAMERA)
                return
            }
        }
    }
}
