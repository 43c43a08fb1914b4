/*
 * Routes each call to one of fourteen numbered cases or a fallback, chosen by kind, and casts the
 * captured target and payload and the incoming value to the types that case needs. Kinds 0 and 1
 * pass a database connection and a captured list to a repository. Kind 2 feeds audio bytes to a
 * waveform view. Kinds 3, 4 and 8 to 10 attach a prepared ad view to a screen, and kinds 6 and 7
 * bind a native ad's fields onto a binding. Kind 5 writes a stage into an editor and dispatches
 * it, 11 cancels a pending callback, 12 scrolls an emoji grid, 13 edits navigation options, and
 * the fallback resolves a navigation entry. No state is shared between cases, and pairing a kind
 * with the wrong argument types throws ClassCastException.
 */
package app.post.dao

import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.sqlite.SQLiteConnection
import app.ui.callbacks3.AnimeInfoFragment
import app.ui.callbacks3.CharacterInfoFragment
import app.ui.callbacks3.MangaDetailsFragment
import app.util3.BottomBarBinding
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import dispatch.Dispatcher
import editor.Editor
import kotlinx.coroutines.launch
import v4.h0_2
import v4.h_2
import v4.s_2
import v4.t_2
import v4.v_2
import v4.x_2
import v4.y_2

// Single-argument callback shared by several call sites; [kind] selects which one runs,
// [target] and [payload] are the values it captured.
class DispatchingFunction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * Most kinds return Unit and kind 5 returns null. Every kind outside 0 to 13, negatives
     * included, takes the fallback branch. That branch takes the entry's D and returns null when D
     * is absent. Otherwise it asks navigator.c to resolve D with args.g() and the delegate, and
     * returns null when nothing is resolved. When the result equals the candidate it returns the
     * entry unchanged. In every other case it builds a replacement through navigator.b().b, using
     * the result and the result's b applied to args.g().
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kinds 0 and 1 differ only in where the repository comes from; the connection arrives as
        // the call's value while the list was captured at construction.
        0 -> { val vm = target as DetailViewModel; val data = payload as List<*>; val conn = value as SQLiteConnection; vm.repository.v(conn, data); Unit }
        1 -> { val fragment = target as CharacterDetailsFragment; val data = payload as List<*>; val conn = value as SQLiteConnection; fragment.repository.v(conn, data); Unit }
        // The scaled data is set before finish runs, and playback restarts only after both steps,
        // and only if the view was already flagged as playing.
        2 -> { val view = target as AudioWaveView; val finish = payload as () -> Unit; val bytes = value as ByteArray; view.setScaledData(bytes); finish(); if (view.playing) view.player.start(); Unit }
        // A null ad leaves the screen untouched. Because the ad view is added to the container
        // here, the same binding must not be delivered twice: Android's addView throws when the
        // child already has a parent.
        3 -> { val activity = target as CompanyDetailsActivity; val unified = payload as BottomBarBinding; val ad = value as NativeAd?; if (ad != null) { val container = activity.binding.actionLayout; container.setVisibility(View.VISIBLE); unified.mediaView.setClipToOutline(true); container.addView(unified.adView); activity.adHelper.populate(unified, ad) }; Unit }
        // Same steps as kind 3, but the ad goes into the listRow container of the person screen.
        4 -> { val activity = target as PersonDetailsActivity; val unified = payload as BottomBarBinding; val ad = value as NativeAd?; if (ad != null) { val container = activity.binding.listRow; container.setVisibility(View.VISIBLE); unified.mediaView.setClipToOutline(true); container.addView(unified.adView); activity.adHelper.populate(unified, ad) }; Unit }
        // The stage is stored under Dispatcher.KEY before dispatch, so dispatch already sees it in
        // the editor; this case returns null rather than Unit.
        5 -> { val runtime = target as Dispatcher; val stage = payload as String; val editor = value as Editor; editor.put(Dispatcher.KEY, stage); runtime.dispatch(editor, stage); null }
        // A null ad does nothing. Otherwise the root is shown first and every asset view is
        // registered with the NativeAdView before any content is set.
        6 -> { val binding = target as z40; val ad = value as NativeAd?; if (ad != null) {
            (binding.g as LinearLayout).setVisibility(View.VISIBLE)
            val adView = binding.n as NativeAdView
            val media = binding.i as MediaView
            adView.setMediaView(media)
            val headline = binding.h as TextView
            adView.setHeadlineView(headline)
            val body = binding.e as TextView
            adView.setBodyView(body)
            val action = binding.f as MaterialButton
            adView.setCallToActionView(action)
            val icon = binding.d as ShapeableImageView
            adView.setIconView(icon)
            val price = binding.j as TextView
            adView.setPriceView(price)
            val rating = binding.l as RatingBar
            adView.setStarRatingView(rating)
            val store = binding.m as TextView
            adView.setStoreView(store)
            val advertiser = binding.b as TextView
            adView.setAdvertiserView(advertiser)
            // The headline is set unconditionally. Optional assets below are hidden when absent:
            // most become INVISIBLE and keep their space, while the icon becomes GONE and
            // collapses.
            headline.setText(ad.headline)
            val content = ad.mediaContent
            // This variant clips both media and icon to their outlines.
            if (content != null) { media.setClipToOutline(true); media.setMediaContent(content) }
            if (ad.body == null) body.setVisibility(View.INVISIBLE) else { body.setVisibility(View.VISIBLE); body.setText(ad.body) }
            if (ad.callToAction == null) action.setVisibility(View.INVISIBLE) else { action.setVisibility(View.VISIBLE); action.setText(ad.callToAction) }
            if (ad.icon == null) icon.setVisibility(View.GONE) else { icon.setClipToOutline(true); icon.setImageDrawable(ad.icon?.drawable); icon.setVisibility(View.VISIBLE) }
            if (ad.price == null) price.setVisibility(View.INVISIBLE) else { price.setVisibility(View.VISIBLE); price.setText(ad.price) }
            // binding.o is hidden only when store and price are both absent, and binding.k is
            // shown only when both are present. For example, with a price but no store, o is
            // shown, the store text is INVISIBLE and k is GONE.
            if (ad.store == null) store.setVisibility(View.INVISIBLE) else { store.setVisibility(View.VISIBLE); store.setText(ad.store) }
            (binding.o as LinearLayout).setVisibility(if (ad.store == null && ad.price == null) View.GONE else View.VISIBLE)
            (binding.k as TextView).setVisibility(if (ad.store != null && ad.price != null) View.VISIBLE else View.GONE)
            // starRating is a Double narrowed to Float for the RatingBar; the !! is reached only
            // after the null check on the same property.
            if (ad.starRating == null) rating.setVisibility(View.INVISIBLE) else { rating.setRating(ad.starRating!!.toFloat()); rating.setVisibility(View.VISIBLE) }
            // Without an advertiser the view shows the sponsored string and its visibility is left
            // as it was. binding.c is shown only when a star rating exists.
            if (ad.advertiser == null) advertiser.setText(R.string.sponsored) else { advertiser.setText(ad.advertiser); advertiser.setVisibility(View.VISIBLE) }
            (binding.c as TextView).setVisibility(if (ad.starRating != null) View.VISIBLE else View.GONE)
        }; Unit }
        // Same steps as kind 6, except that the root is a ConstraintLayout and neither media nor
        // icon is clipped to its outline.
        7 -> { val binding = target as z40; val ad = value as NativeAd?; if (ad != null) {
            (binding.g as ConstraintLayout).setVisibility(View.VISIBLE)
            val adView = binding.n as NativeAdView
            val media = binding.i as MediaView
            adView.setMediaView(media)
            val headline = binding.h as TextView
            adView.setHeadlineView(headline)
            val body = binding.e as TextView
            adView.setBodyView(body)
            val action = binding.f as MaterialButton
            adView.setCallToActionView(action)
            val icon = binding.d as ShapeableImageView
            adView.setIconView(icon)
            val price = binding.j as TextView
            adView.setPriceView(price)
            val rating = binding.l as RatingBar
            adView.setStarRatingView(rating)
            val store = binding.m as TextView
            adView.setStoreView(store)
            val advertiser = binding.b as TextView
            adView.setAdvertiserView(advertiser)
            headline.setText(ad.headline)
            val content = ad.mediaContent
            if (content != null) media.setMediaContent(content)
            if (ad.body == null) body.setVisibility(View.INVISIBLE) else { body.setVisibility(View.VISIBLE); body.setText(ad.body) }
            if (ad.callToAction == null) action.setVisibility(View.INVISIBLE) else { action.setVisibility(View.VISIBLE); action.setText(ad.callToAction) }
            if (ad.icon == null) icon.setVisibility(View.GONE) else { icon.setImageDrawable(ad.icon?.drawable); icon.setVisibility(View.VISIBLE) }
            if (ad.price == null) price.setVisibility(View.INVISIBLE) else { price.setVisibility(View.VISIBLE); price.setText(ad.price) }
            if (ad.store == null) store.setVisibility(View.INVISIBLE) else { store.setVisibility(View.VISIBLE); store.setText(ad.store) }
            (binding.o as LinearLayout).setVisibility(if (ad.store == null && ad.price == null) View.GONE else View.VISIBLE)
            (binding.k as TextView).setVisibility(if (ad.store != null && ad.price != null) View.VISIBLE else View.GONE)
            if (ad.starRating == null) rating.setVisibility(View.INVISIBLE) else { rating.setRating(ad.starRating!!.toFloat()); rating.setVisibility(View.VISIBLE) }
            if (ad.advertiser == null) advertiser.setText(R.string.sponsored) else { advertiser.setText(ad.advertiser); advertiser.setVisibility(View.VISIBLE) }
            (binding.c as TextView).setVisibility(if (ad.starRating != null) View.VISIBLE else View.GONE)
        }; Unit }
        // Kinds 8, 9 and 10 repeat kind 3 for fragments. They differ in the container used and in
        // populating through adLoader rather than adHelper.
        8 -> { val fragment = target as AnimeInfoFragment; val unified = payload as BottomBarBinding; val ad = value as NativeAd?; if (ad != null) {
            val container = fragment.binding.infoLayout; container.setVisibility(View.VISIBLE); unified.mediaView.setClipToOutline(true); container.addView(unified.adView); fragment.adLoader.populate(unified, ad)
        }; Unit }
        9 -> { val fragment = target as CharacterInfoFragment; val unified = payload as BottomBarBinding; val ad = value as NativeAd?; if (ad != null) {
            val container = fragment.binding.searchLayout; container.setVisibility(View.VISIBLE); unified.mediaView.setClipToOutline(true); container.addView(unified.adView); fragment.adLoader.populate(unified, ad)
        }; Unit }
        10 -> { val fragment = target as MangaDetailsFragment; val unified = payload as BottomBarBinding; val ad = value as NativeAd?; if (ad != null) {
            val container = fragment.binding.titleRow; container.setVisibility(View.VISIBLE); unified.mediaView.setClipToOutline(true); container.addView(unified.adView); fragment.adLoader.populate(unified, ad)
        }; Unit }
        // The Throwable is only cast and otherwise unused; the callback is removed whatever the
        // error was.
        11 -> { val holder = target as sl.c_2; val callback = payload as j3.j_2; val ignored = value as Throwable; holder.D.removeCallbacks(callback); Unit }
        12 -> {
            // The section index becomes an adapter position by summing b() over the groups before
            // it. With groups reporting 3, 5 and 2, section 2 gives total 8, and section 0 gives
            // 0.
            val view = target as EmojiPickerView; val manager = payload as GridLayoutManager; val section = value as Int
            // Adapter position of the first item of the selected section
            var total = 0; for (group in (view.emojiPickerItems.D as List<*>).take(section)) total += (group as u1.y_2).b()
            // When that position equals the C of the group holding recentItemGroup, u1.s_2 is
            // launched on view.F before the scroll happens.
            val headerSection = view.emojiPickerItems.c(view.recentItemGroup); if (total == headerSection.C) view.F.launch(block = u1.s_2(view, null, 2))
            // Offset 0 places the section's first item at the top edge, and invalidate forces a
            // redraw afterwards.
            manager.scrollToPositionWithOffset(total, 0); view.invalidate(); Unit
        }
        13 -> {
            // opts.a.a and opts.a.b are zeroed for every graph, before the t_2 check and
            // regardless of its result.
            val graph = target as s_2; val controller = (payload as v_2).b; val opts = value as y_2
            opts.a.a = 0; opts.a.b = 0
            // Only a t_2 graph can change the pop target; any other graph leaves opts.d and opts.e
            // untouched.
            if (graph is t_2) {
                // Pop up to the start destination unless the current destination's parent lies in the selected hierarchy
                if (generateSequence<Any>(graph, ea.b_2(14)).none { it == controller.f()?.E }) {
                    // This branch also runs when controller.f() is null, because sequence elements
                    // are never null. generateSequence stops when its step function returns null,
                    // so last() is the final element reached from controller.g().
                    val start = generateSequence<Any>(controller.g(), ea.b_2(15)).last() as s_2
                    // opts.d and opts.e are always set together, so one never changes without the
                    // other.
                    opts.d = start.D.C; opts.e = true
                }
            }
            // The options are changed in place, and this case itself returns Unit.
            Unit
        }
        else -> { val navigator = target as h0_2; val delegate = payload as x_2; val entry = value as h_2; val args = entry.J; val candidate = entry.D; if (candidate == null) null else { val resolved = navigator.c(candidate, args.g(), delegate); if (resolved == null) null else if (resolved == candidate) entry else navigator.b().b(resolved, resolved.b(args.g())) } }
    }
}
