/*
 * Backs two unrelated lists with one adapter class: the constructor used sets type to 0 for a list
 * of toggleable settings rows, or to 1 for a list of labelled section rows with optional icons and
 * subtitles. The untyped fields data, host, icons and subtitles hold different kinds of values in
 * each mode and are cast back inside each method, so every method branches on type first. Mode 0
 * rows are built through a checked view binding, and mode 1 rows collapse themselves when
 * isItemEnabled returns false.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentDetailsBinding
import app.model.User
import app.ui.callbacks.SettingsToggleListener
import app.util.ViewInflater
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.materialswitch.MaterialSwitch

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Holds the Context in mode 0, and the array of section names in mode 1, which also sets the
	 * mode 1 row count.
	 */
	val data: Any
	val host: Any
	val icons: Any
	/**
	 * Holds the signed-in user, possibly null, in mode 0; in mode 1 it is a string array sized to
	 * the section names with every entry starting as null.
	 */
	val subtitles: Any?
	val type: Int

	constructor(context: Context, user: User?, icons: ArrayList<SelectableItem>, host: SelectionListener) : super() {
		this.type = 0
		this.data = context
		this.subtitles = user
		this.icons = icons
		this.host = host
	}

	constructor(host: u4.l, sectionNames: Array<String>, icons: Array<Drawable?>) : super() {
		this.type = 1
		this.host = host
		this.data = sectionNames
		subtitles = arrayOfNulls<String>(sectionNames.size)
		this.icons = icons
	}

	override fun getItemCount(): Int = when (type) {
		0 -> (icons as ArrayList<*>).size
		else -> (data as Array<*>).size
	}

	override fun getItemId(position: Int): Long = when (type) {
		1 -> position.toLong()
		else -> super.b(position)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (type) {
			0 -> {
				val holder = holder as ConstraintRowViewHolder
				val context = data as Context
				val item = (icons as ArrayList<SelectableItem>).get(position)
				val binding = holder.binding
				val adapter = holder.adapter
				val title = binding.title
				val toggle = binding.actionToggle
				val separator = binding.separator
				val icon = binding.icon
				val signInText = binding.signInForMore
				title.setText(item.title)
				val hint = binding.hint
				val hintText = item.hint
				hint.visibility = View.VISIBLE
				hint.setText(hintText!!)
				icon.visibility = View.GONE

				// Without a signed-in user, every item after the first shows the sign-in prompt
				val showSignIn = (adapter.subtitles as User?) == null && holder.b() > 0
				if (showSignIn) {
					signInText.setOnClickListener(ItemClickListener(adapter, holder, item, 3))
					signInText.setOnLongClickListener(ItemLongClickListener(adapter, holder, item, 5))
				}
				signInText.visibility = if (showSignIn) View.VISIBLE else View.GONE

				// The last row hides its separator as INVISIBLE rather than GONE, so its layout
				// space is kept; with 3 items, rows 0 and 1 show it and row 2 does not.
				if (holder.b() < (adapter.icons as ArrayList<*>).size - 1) {
					separator.visibility = View.VISIBLE
				} else {
					separator.visibility = View.INVISIBLE
				}

				// The listener is cleared before isChecked is set, so restoring a recycled row's
				// stored state does not fire the listener attached for the previous item.
				toggle.setOnCheckedChangeListener(null)
				toggle.isChecked = item.checked
				toggle.setOnCheckedChangeListener(SettingsToggleListener(adapter, holder, item, 2))
				return
			}

			else -> {
				val holder = holder as u4.h_2
				val item = holder.a

				if (isItemEnabled(position)) {
					// Disabled rows are given layout params built from 0, 0 instead of -1, -2, so
					// they stay in the list and positions keep matching the arrays.
					item.layoutParams = j5.v0_2(-1, -2)
				} else {
					item.layoutParams = j5.v0_2(0, 0)
				}

				val label = holder.u
				val iconView = holder.w
				val subtitle = holder.v

				label.text = (data as Array<String>).get(position)

				val subtitleText = (subtitles as Array<String?>).get(position)
				if (subtitleText == null) {
					subtitle.visibility = View.GONE
				} else {
					subtitle.text = subtitleText
				}

				val icon = (icons as Array<Drawable?>).get(position)
				if (icon == null) {
					iconView.visibility = View.GONE
				} else {
					iconView.setImageDrawable(icon)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (type) {
			0 -> {
				val rootView =
					ViewInflater.inflate(parent, R.layout.item_view_toggleable_item_a, parent, false)
				// missingId is advanced just before each lookup, so when a lookup returns null the
				// exception below names that view; the nesting stops at the first view that is
				// absent.
				var missingId = R.id.action_toggle
				val toggle = ViewBindings.findChildViewById(rootView, R.id.action_toggle) as com.google.android.material.materialswitch.MaterialSwitch?
				if (toggle != null) {
					missingId = R.id.hint
					val hint = ViewBindings.findChildViewById(rootView, R.id.hint) as TextView?
					if (hint != null) {
						missingId = R.id.icon
						val icon = ViewBindings.findChildViewById(rootView, R.id.icon) as ImageView?
						if (icon != null) {
							val parent = rootView as ConstraintLayout
							missingId = R.id.separator
							val separator: View? = ViewBindings.findChildViewById(rootView, R.id.separator)
							if (separator != null) {
								missingId = R.id.sign_in_for_more
								val signInText = ViewBindings.findChildViewById(rootView, R.id.sign_in_for_more) as TextView?
								if (signInText != null) {
									missingId = R.id.title
									val title = ViewBindings.findChildViewById(rootView, R.id.title) as TextView?
									if (title != null) {
										return ConstraintRowViewHolder(
											this,
											CommentDetailsBinding(parent, toggle, hint, icon, separator, signInText, title)
										)
									}
								}
							}
						}
					}
				}

				throw NullPointerException(
					"Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
				)
			}

			else -> {
				return u4.h_2(
					host as u4.l,
					LayoutInflater.from((host as u4.l).context)
						.inflate(R.layout.exo_styled_settings_list_item, parent, false)
				)
			}
		}
	}

	/**
	 * Returns false when host.R0 is null. Otherwise positions 0 and 1 are decided by queries on R0
	 * with fixed arguments, with position 1 needing both of its queries to pass, and every other
	 * position is enabled.
	 */
	fun isItemEnabled(position: Int): Boolean {
		val host = host as u4.l
		val commands = (host).R0 ?: return false

		if (position == 0) {
			return (commands as a8.a_2).E(13)
		}

		if (position != 1) {
			return true
		}

		return (commands as a8.a_2).E(30) && ((host).R0 as a8.a_2).E(29)
	}
}
