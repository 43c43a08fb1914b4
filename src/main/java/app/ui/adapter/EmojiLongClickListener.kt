/*
 * Handles long presses in one of two modes, picked by the constructor that built the listener: a
 * share action for a Post, or an emoji popup anchored above the pressed view. The constructors
 * store owner and target as Any along with the mode. onLongClick casts them back according to that
 * mode, so each mode works only with the pair its own constructor accepts.
 */
package app.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import app.dispatch2.MultiHolder
import app.model.Post
import com.calmenex.animeista.R
import kotlin.math.roundToInt

class EmojiLongClickListener : View.OnLongClickListener {
    val type: Int
    val owner: Any
    val target: Any

    constructor(owner: StaffActionListener, position: Int, target: Post) {
        this.type = VIEW_ITEM
        this.owner = owner
        this.target = target
    }

    constructor(owner: u1.w_2, target: Context) {
        this.type = VIEW_PROFILE
        this.owner = owner
        this.target = target
    }

    /**
     * Both branches return true, so the long press is consumed either way.
     */
    override fun onLongClick(view: View): Boolean {
        when (type) {
            VIEW_ITEM -> {
                (owner as StaffActionListener).onItemShare(target as Post)
                return true
            }
            else -> {
                val emojiViewHolder = owner as u1.w_2
                val context = target as Context

                val popup = u1.n_2(
                    context, view,
                    emojiViewHolder.emojiViewItem,
                    IndexedAction(20, emojiViewHolder, view)
                )
                // The MultiHolder is stored in the holder's A field before its secondary value is
                // cast to PopupWindow and configured.
                val popupWindow =
                    MultiHolder(context, popup, view).also { emojiViewHolder.A = it }.secondary as PopupWindow
                popupWindow.apply {
                    val location = IntArray(2)
                    view.getLocationInWindow(location)
                    // Centers the popup horizontally over the view and places it directly above
                    // it. For example, a view at x 100 with width 40 and a popup 200 wide gives x
                    // = 100 + 20 - 100 = 20. y is the view's top minus the popup height.
                    val x =
                        location[0] + view.width / 2f - popup.popupViewWidth / 2f
                    val y = location[1] - popup.popupViewHeight
                    setBackgroundDrawable(context.getDrawable(R.drawable.popup_view_rounded_background))
                    isOutsideTouchable = true
                    isTouchable = true
                    animationStyle = R.style.VariantPopupAnimation
                    elevation = view.context.resources
                        .getDimensionPixelSize(R.dimen.emoji_picker_popup_view_elevation)
                        .toFloat()
                    // showAtLocation throws BadTokenException when the anchor's window cannot host
                    // a popup; the exception is caught and reported with a toast.
                    try {
                        showAtLocation(view, Gravity.NO_GRAVITY, x.roundToInt(), y)
                    } catch (e: WindowManager.BadTokenException) {
                        Toast.makeText(
                            context,
                            "Don't use EmojiPickerView inside a Popup",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                return true
            }
        }
    }

    companion object {
        const val VIEW_ITEM = 0
        const val VIEW_PROFILE = 1
    }
}
