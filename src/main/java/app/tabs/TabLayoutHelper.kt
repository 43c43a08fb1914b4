/*
 * Holds helpers for several unrelated jobs. Companion functions compute and interpolate tab
 * indicator bounds, encode protocol lists for ALPN with one-byte length prefixes, clamp a buffer
 * capacity, build card, header and text models from protos with validation, and delete text around
 * a collapsed cursor by code units or code points, widening to whole spans. Instance methods send
 * a binder transaction, add system-window insets to padding by layout direction, compare two
 * module versions, and create the shared AdLoader once through a locked check.
 */
package app.tabs

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.View
import ads.AdLoader
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import okhttp3.Protocol
import okio.Buffer
import java.io.EOFException

class TabLayoutHelper : wk.g_2, m8.h_2, mc.c_2, mc.d_2, ViewUtils.OnApplyWindowInsetsListener, cc.h_2,
	p9.r0_2, u8.c_2, ua.a_2 {
	
	companion object {
		
		@JvmField
		var instance: TabLayoutHelper? = null
		
		@JvmStatic
		fun getTabIndicatorRect(layout: TabLayout, tabView: View?): RectF {
			if (tabView == null) {
				return RectF()
			}
			if (!layout.isTabIndicatorFullWidth && tabView is TabLayout.TabView) {
				val tabIconTextLayout = tabView
				var left: Int = tabIconTextLayout.contentWidth
				val right: Int = tabIconTextLayout.contentHeight
				val minWidth = ViewUtils.dpToPx(
					tabIconTextLayout.context,
					24
				).toInt()
				if (left < minWidth) {
					left = minWidth
				}
				val tabViewContentBounds = ((tabIconTextLayout.left
						+ tabIconTextLayout.right) / 2)
				val tabViewCenterY = ((tabIconTextLayout.top
						+ tabIconTextLayout.bottom) / 2)
				val tabViewContentRight = (left / 2)
				val tabViewContentLeft = (tabViewCenterY - right / 2)
				val tabViewContentBottom = (tabViewCenterY + right / 2)
				return RectF(
					(tabViewContentBounds - tabViewContentRight).toFloat(),
					tabViewContentLeft.toFloat(),
					(tabViewContentBounds + tabViewContentRight).toFloat(),
					tabViewContentBottom.toFloat()
				)
			}
			return RectF(
				tabView.left.toFloat(),
				tabView.top.toFloat(),
				tabView.right.toFloat(),
				tabView.bottom.toFloat()
			)
		}
		
		// Protocol names for ALPN; HTTP/1.0 is never offered
		@JvmStatic
		fun toProtocolStrings(protocols: List<*>): ArrayList<String> {
			// Every element is cast to Protocol, so a list holding anything else throws
			// ClassCastException; each name comes from the protocol's toString.
			val result = ArrayList<String>()
			for (protocol in protocols) {
				if ((protocol as Protocol) != Protocol.HTTP_1_0) {
					result.add(protocol.toString())
				}
			}
			return result
		}
		
		// Each name is written with a one-byte length prefix
		@JvmStatic
		@Throws(EOFException::class)
		fun encodeProtocols(protocols: List<*>): ByteArray {
			val buffer = Buffer()
			for (protocol in toProtocolStrings(protocols)) {
				// The prefix is the name's char count, written as one byte; "http/1.1" becomes 8
				// followed by its 8 bytes.
				buffer.writeByte(protocol.length)
				buffer.writeUtf8(protocol)
			}
			// Reading the full size drains the buffer into one array holding all the prefixed
			// names in list order.
			return buffer.readByteArray(buffer.size)
		}
		
		@JvmStatic
		fun createBufferPool(bufferCapacity: Int): nj.t_2 {
			// Clamps the capacity to between 4096 and 1048576: 100 becomes 4096 and 2000000
			// becomes 1048576.
			val clampedCap = minOf(1 shl 20, maxOf(1 shl 12, bufferCapacity))
			return nj.t_2(Buffer(), clampedCap)
		}
		
		@JvmStatic
		fun buildCardModel(
			actionProto: lg.i0_2,
			buttonProto: lg.m0_2,
		): zg.a_2 {
			val headerBuilder = buildHeaderBuilder(actionProto)
			
			// The button part is built only when buttonProto differs from lg.m0_2.c(); otherwise
			// the header builder's b stays as xi.b_2(0) set it.
			if (buttonProto != lg.m0_2.c()) {
				val buttonColor: String? = if (TextUtils.isEmpty(buttonProto.b())) null else buttonProto.b()
				var textModel: zg.l? = null
				// Checks run in order: text color when text is present, then button color, then
				// the text model itself, so a button with e() false throws "must have text".
				if (buttonProto.e()) {
					val callToAction = buttonProto.d()
					val textContent: String? = if (!TextUtils.isEmpty(callToAction.d())) callToAction.d() else null
					val textColor: String? = if (TextUtils.isEmpty(callToAction.c())) null else callToAction.c()
					if (textColor.isNullOrEmpty())
						throw IllegalArgumentException("Text model must have a color")
					
					textModel = zg.l(
						textContent,
						textColor
					)
				}
				
				if (TextUtils.isEmpty(buttonColor)) {
					throw IllegalArgumentException("Button model must have a color")
				}
				headerBuilder.b = zg.d_2(
					textModel ?: throw IllegalArgumentException("Button model must have text"),
					buttonColor
				)
			}
			
			// Empty strings from the protos have already become null, so the header text and
			// button reach zg.a_2 as null or non-empty.
			return zg.a_2(headerBuilder.a as String?, headerBuilder.b as zg.d_2?)
		}
		
		@JvmStatic
		fun buildHeaderBuilder(headerProto: lg.i0_2): xi.b_2 {
			// The a field is set only when the proto's b() is non-empty; otherwise it stays as
			// xi.b_2(0) left it.
			val headerBuilder = xi.b_2(0)
			if (!TextUtils.isEmpty(headerProto.b())) {
				val headerText: String? = headerProto.b()
				if (!TextUtils.isEmpty(headerText)) {
					headerBuilder.a = headerText
				}
			}
			
			return headerBuilder
		}
		
		@JvmStatic
		fun buildTextModel(proto: lg.w0_2): zg.l {
			val color: String? = if (TextUtils.isEmpty(proto.c())) null else proto.c()
			val text: String? = if (!TextUtils.isEmpty(proto.d())) proto.d() else null
			// Color is required, while text may be null when empty.
			if (TextUtils.isEmpty(color)) {
				throw IllegalArgumentException("Text model must have a color")
			}
			return zg.l(
				text,
				color
			)
		}
		
		@JvmStatic
		fun deleteCharsAroundCursor(
			connection: y1.b_2,
			text: Editable?,
			beforeCodePoints: Int,
			afterCodePoints: Int,
			requireOnlyCodePoints: Boolean,
		): Boolean {
			var beforeGrav = beforeCodePoints
			
			// Negative counts, null text, a missing selection or a non-collapsed one all return
			// false with nothing deleted.
			if (text == null || beforeCodePoints < 0 || afterCodePoints < 0) {
				return false
			}
			var selectionStart = Selection.getSelectionStart(text)
			var selectionEnd = Selection.getSelectionEnd(text)
			if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
				return false
			}
			
			if (requireOnlyCodePoints) {
				beforeGrav = maxOf(beforeGrav, 0)
				var len = text.length
				
				// Walk back over whole code points; a broken surrogate pair invalidates the range
				if (selectionStart < 0 || len < selectionStart || beforeGrav < 0) {
					selectionStart = -1
				} else {
					// A low surrogate sets surrogate so the next char back must be a high one,
					// counting the pair as one code point. Example: "ab😀c" with the cursor at 4
					// and one code point before moves the start to 2, not 3.
					var surrogate = false
					while (beforeGrav > 0) {
						--selectionStart
						if (selectionStart < 0) {
							// Reaching the start mid-pair fails the whole delete; otherwise the
							// start clamps to 0.
							selectionStart = if (surrogate) -1 else 0
							break
						}
						val c = text[selectionStart]
						if (surrogate) {
							if (!Character.isHighSurrogate(c)) {
								selectionStart = -1
								break
							}
							--beforeGrav
							surrogate = false
						} else if (Character.isSurrogate(c)) {
							if (Character.isHighSurrogate(c)) {
								selectionStart = -1
								break
							}
							surrogate = true
						} else {
							--beforeGrav
						}
					}
				}
				// Walk forward the same way; running off the end stops at the text's length
				var gravLen = maxOf(afterCodePoints, 0)
				len = text.length
				if (selectionEnd < 0 || len < selectionEnd || gravLen < 0) {
					selectionEnd = -1
				} else {
					var surrogate = false
					while (gravLen > 0) {
						if (selectionEnd >= len) {
							// Reaching the end mid-pair fails; otherwise the end stays at the
							// text's length.
							if (surrogate) {
								selectionEnd = -1
							}
							break
						}
						val c = text[selectionEnd]
						if (surrogate) {
							if (!Character.isLowSurrogate(c)) {
								selectionEnd = -1
								break
							}
							--gravLen
							++selectionEnd
							surrogate = false
						} else if (Character.isSurrogate(c)) {
							if (Character.isLowSurrogate(c)) {
								selectionEnd = -1
								break
							}
							++selectionEnd
							surrogate = true
						} else {
							--gravLen
							++selectionEnd
						}
					}
				}
				if (selectionStart == -1 || selectionEnd == -1) {
					return false
				}
			} else {
				// Counts are taken as plain chars here and can split a surrogate pair; the range
				// is clamped to the text.
				selectionStart = maxOf(selectionStart - beforeGrav, 0)
				selectionEnd = minOf(selectionEnd + afterCodePoints, text.length)
			}
			val styleElements: Array<w1.t_2>? =
				text.getSpans(selectionStart, selectionEnd, w1.t_2::class.java)
			// Nothing is deleted unless at least one w1.t_2 span overlaps the range.
			if (styleElements.isNullOrEmpty()) {
				return false
			} else {
				// Widens the range to cover every overlapping span entirely, so a span is never
				// partly deleted.
				for (element in styleElements) {
					val elementStart = text.getSpanStart(element)
					val elementEnd = text.getSpanEnd(element)
					selectionStart = minOf(elementStart, selectionStart)
					selectionEnd = maxOf(elementEnd, selectionEnd)
				}
				selectionStart = maxOf(selectionStart, 0)
				selectionEnd = minOf(selectionEnd, text.length)
				// The delete runs between beginBatchEdit and endBatchEdit on the connection.
				connection.beginBatchEdit()
				text.delete(selectionStart, selectionEnd)
				connection.endBatchEdit()
				return true
			}
		}
	}
	
	/**
	 * Ignores the event, as do the other event and value overrides with empty bodies.
	 */
	override fun K(event: e9.b_2?) {}
	
	override fun T(event: e9.u5_2?) {}
	
	override fun a(context: Context, moduleId: String, forceStaging: Boolean): Int {
		return mc.e_2.d(context, moduleId, forceStaging)
	}
	
	override fun accept(client: Any?, taskResult: Any?) {
		val gmsClient: dc.e_2 = client as sc.b_2
		val completionSource = taskResult as jd.i_2
		val service = gmsClient.m() as sc.c_2
		val callback = pc.b_2(completionSource, 1)
		// Data holds the interface token, an int 1, the n6.t_2 calls on the same parcel and the
		// callback binder, in that order, then goes out as transaction code 1.
		val data = Parcel.obtain()
		data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
		sc.a_2.a
		data.writeInt(1)
		n6.t_2.N(data, n6.t_2.K(data, 20293))
		data.writeStrongBinder(callback)
		val reply = Parcel.obtain()
		try {
			service.C.transact(1, data, reply, 0)
			// readException rethrows an exception the remote side wrote into the reply; finally
			// recycles both parcels whether or not the call throws.
			reply.readException()
		} finally {
			data.recycle()
			reply.recycle()
		}
	}
	
	override fun b(value: b2.h0_2?) {}
	
	override fun c(context: Context, moduleId: String): Int {
		return mc.e_2.a(context, moduleId)
	}
	
	override fun onApplyWindowInsets(
		view: View,
		insets: WindowInsetsCompat,
		initialPadding: ViewUtils.RelativePadding,
	): WindowInsetsCompat {
		// Adds to initialPadding in place, so repeated calls on the same object accumulate.
		initialPadding.bottom += insets.systemWindowInsetBottom
		val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
		val insetLeft = insets.systemWindowInsetLeft
		val insetRight = insets.systemWindowInsetRight
		// Physical left and right insets map to start and end by direction: in RTL with left 10
		// and right 20, start gains 20 and end gains 10.
		initialPadding.start += if (isRtl) insetRight else insetLeft
		initialPadding.end += if (isRtl) insetLeft else insetRight
		view.setPaddingRelative(
			initialPadding.start,
			initialPadding.top,
			initialPadding.end,
			initialPadding.bottom
		)
		// The insets are returned unconsumed.
		return insets
	}
	
	/**
	 * Wall-clock time, which can jump if the device clock changes.
	 */
	override fun f(): Long {
		return System.currentTimeMillis()
	}
	
	override fun g(value: Any?) {}
	
	// Local version wins unless the remote one is strictly newer; 0 when neither exists
	override fun l(context: Context, moduleId: String, versions: mc.c_2): b8.h_2 {
		val result = b8.h_2()
		result.a = versions.c(context, moduleId)
		val remoteVersion: Int
		if (result.a != 0) {
			// The remote lookup's flag is true only when the local version is 0. Example: local 3
			// and remote 5 give c = 1; local 5 and remote 5 give -1.
			remoteVersion = versions.a(context, moduleId, false)
		} else {
			remoteVersion = versions.a(context, moduleId, true)
		}
		result.b = remoteVersion
		val localVersion = result.a
		if (localVersion == 0 && remoteVersion == 0) {
			result.c = 0
		} else if (localVersion >= remoteVersion) {
			result.c = -1
		} else {
			result.c = 1
		}
		return result
	}
	
	fun getConsentInfo(mContext: Context): AdLoader {
		// The first read takes no lock; inside the lock on this helper, instance is read again
		// before creating one.
		val existing = AdLoader.instance
		if (existing == null) {
			return synchronized(this) {
				var created = AdLoader.instance
				if (created == null) {
					created = AdLoader()
					// consentInformation is set before the object is stored in instance; mContext
					// is used only on that first creation and ignored later.
					created.consentInformation = (xc.b_2.d(mContext).I as xc.g0_2).a() as xc.l0_2
					AdLoader.instance = created
				}
				created
			}
		}
		return existing
	}
	
	fun isFormattedSequence(text: CharSequence?): Boolean {
		// Null and any other CharSequence give false.
		return text is s0.d_2
	}
	
	fun updateIndicatorBounds(
		tabLayout: TabLayout,
		startTabView: View?,
		endTabView: View?,
		fraction: Float,
		indicatorDrawable: Drawable,
	) {
		// A null tab gives an all-zero rect, so the indicator moves from or toward x = 0.
		val startIndicator = getTabIndicatorRect(tabLayout, startTabView)
		val endIndicator = getTabIndicatorRect(tabLayout, endTabView)
		// Only left and right move, by lerp: start 0, end 200 and fraction 0.25 give 50; float
		// edges are truncated to int before interpolating, and top and bottom keep the drawable's
		// current values.
		indicatorDrawable.setBounds(
			AnimationUtils.lerp(
				startIndicator.left.toInt(), endIndicator.left.toInt(), fraction
			),
			indicatorDrawable.bounds.top,
			AnimationUtils.lerp(
				startIndicator.right.toInt(), endIndicator.right.toInt(), fraction
			),
			indicatorDrawable.bounds.bottom
		)
	}
	
	override fun s(event: e9.l2_2?) {}
	
	override fun x(event: e9.u_2?) {}
}
