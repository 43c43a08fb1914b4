/*
 * Routes one click on a list element to the action for that element, with the action chosen by the
 * integer kind given at construction. The four constructor values are untyped. Each branch casts
 * them to the adapter, holder, data item and binding it expects, so a caller that pairs a kind
 * with other types gets a ClassCastException only when the view is clicked, not when the listener
 * is built. Most branches first call notifyClick on the holder. They then either hand the item and
 * an image view to the adapter's listener, call MediaNavigator, or build an Intent with extras and
 * start a detail screen with a shared-element scene transition. Branch 16 instead loads a comment
 * image with Glide and hides an overlay.
 */
package app.ui.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.GenresActivity
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import com.calmenex.animeista.ui.activities.VideosActivity
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.PeopleMostFavoritedFragment
import com.google.android.gms.internal.ads.wh_2
import com.google.android.gms.internal.ads.ys
import com.google.android.gms.internal.ads.z40
import com.google.android.material.chip.Chip
import app.binding.AnimeGridItemBinding
import app.binding.CharacterGridItemBinding
import app.binding.CommentItemBinding
import app.binding.GenreCardBinding
import app.binding.GridItemBinding
import app.binding.MyListItemBinding
import app.binding.PersonGridItemBinding
import app.binding.PersonItemBinding
import app.binding.PortraitItemBinding
import app.characters.CharacterCastingBinding
import app.extras.BundleUtils
import app.genres.GenreChipHandler
import app.handlers.GenreClickHandler
import app.model.Anime
import app.model.AnimeStaffPosition
import app.model.Animeography
import app.model.CharacterProfile
import app.model.Comment
import app.model.Company
import app.model.CompanyAnimePosition
import app.model.Genre
import app.model.Manga
import app.model.MangaRole
import app.model.Person
import app.model.Video
import app.navigation.MediaNavigator
import app.runnables.ActivityCallback
import app.staff.FragmentClickHandler
import app.staff.PostActionHandler
import app.ui.callbacks.CommonUtils
import app.ui.callbacks2.MultiEventListener
import app.ui.callbacks3.AnimeInfoFragment
import app.ui.callbacks3.AnimeStaffFragment
import app.ui.callbacks3.CharacterInfoFragment
import app.ui.callbacks3.CharacterMediaFragment
import app.ui.callbacks3.CompanyAnimeFragment
import app.ui.callbacks3.EventDispatcher
import app.ui.callbacks3.HomeItemClickListener
import app.ui.callbacks3.MangaDetailsFragment
import app.ui.callbacks3.MyListFragment
import app.ui.callbacks3.PeopleListFragment
import app.util3.BottomBarBinding
import app.ui.adapter.ChipHolder
import app.callbacks.c0_2
import app.callbacks.h0_2
import app.binding.ItemCardBinding

/**
 * Nothing is checked in the constructor, so a wrong combination of values and kind goes unnoticed
 * until the click. All five fields are val and onClick only reads them. The same instance can
 * therefore handle any number of clicks, and each click repeats the same action on the same item.
 */
class DetailClickListener(val owner: Any,
                          val guard: Any,
                          val item: Any,
                          val viewHolder: Any,
                          val kind: Int) : View.OnClickListener {
    /**
     * The branch is picked by kind alone. Values 0 to 28 have their own branches. Any other value,
     * negative numbers included, falls into the final else branch, which expects a PersonAdapter,
     * FavoritePersonHolder, Person and PortraitItemBinding.
     */
    override fun onClick(view: View) {
        // Each branch names its expected types in its first casts. To add a kind, add a branch
        // here and construct the listener with values of exactly those types.
        when (kind) {
            // Kind 0 does no navigation itself. It casts the adapter's listener to
            // ItemNavigationListener and passes the Anime together with the grid image view to
            // onAnimeClick.
            0 -> {
                val adapter = owner as ItemHolder
                val holder: RecyclerView.ViewHolder = guard as ItemAnimeHolder
                val anime = item as Anime
                val binding = viewHolder as AnimeGridItemBinding
                val callback = adapter.listener as ItemNavigationListener
                // notifyClick runs before any navigation in every branch that has a holder.
                // Whatever it does therefore happens even if a later cast or start call in the
                // branch throws.
                holder.notifyClick()
                callback.onAnimeClick(anime, binding.image as ImageView)
            }
            // Kind 1 does the same as kind 0 but for AnimeAdapter. Its listener is used without a
            // cast, so its declared type already offers onAnimeClick.
            1 -> {
                val adapter = owner as AnimeAdapter
                val holder: RecyclerView.ViewHolder = guard as AnimeGridHolder
                val anime = item as Anime
                val binding = viewHolder as GridItemBinding
                val callback = adapter.listener
                holder.notifyClick()
                callback.onAnimeClick(anime, binding.image as ImageView)
            }
            // Kind 2 is the card form of kind 1. Only the binding type differs, and its d field,
            // cast to ImageView, is the view handed to the listener.
            2 -> {
                val adapter = owner as AnimeAdapter
                val holder: RecyclerView.ViewHolder = guard as AnimeCardHolder
                val anime = item as Anime
                val binding = viewHolder as z40
                val callback = adapter.listener
                holder.notifyClick()
                callback.onAnimeClick(anime, binding.d as ImageView)
            }
            // Kind 3 does not call a listener method. It reaches the MyListFragment through the
            // MultiEventListener and opens the anime itself through MediaNavigator. It passes the
            // image, the fragment's Q() and P() results, and the anime's id, both titles and image
            // URL in that order.
            3 -> {
                val adapter = owner as MediaListAdapter
                val holder: RecyclerView.ViewHolder = guard as MyListAnimeHolder
                val anime = item as Anime
                val binding = viewHolder as MyListItemBinding
                val callback = adapter.listener as MultiEventListener
                holder.notifyClick()
                val image = binding.image as ImageView
                val fragment: c0_2 = callback.fragment as MyListFragment
                MediaNavigator.openAnime(image, fragment.Q(), fragment.P(), anime.id, anime.title, anime.titleEnglish, anime.imageUrl)
            }
            // Kind 4 builds the Intent to PersonDetailsActivity here instead of delegating. The
            // PeopleListFragment's P() result is held as an Activity and used both to start the
            // screen and to anchor the transition.
            4 -> {
                val adapter = owner as PersonAdapter
                val holder: RecyclerView.ViewHolder = guard as PersonRowHolder
                val person = item as Person
                val binding = viewHolder as PersonItemBinding
                val callback = adapter.listener as MultiEventListener
                holder.notifyClick()
                val photo: View = binding.photo
                val activity: Activity = (callback.fragment as PeopleListFragment).P()
                val id = person.id
                val name = person.name
                val photoUrl = person.photo
                val intent = Intent(activity, PersonDetailsActivity::class.java)
                val bundle = Bundle()
                // The id and name are written through BundleUtils.putIdAndName with the keys
                // person_id and name. The photo URL is put directly under photo, so all three
                // reach PersonDetailsActivity in one bundle.
                BundleUtils.putIdAndName(id, bundle, "person_id", "name", name)
                bundle.putString("photo", photoUrl)
                intent.putExtras(bundle)
                // The shared element is paired with its own transitionName, so the view must carry
                // a non-null name. makeSceneTransitionAnimation throws on a null shared element
                // name, and the started screen needs a view with the same name for the transition
                // to connect.
                val pairs = arrayOf(Pair(photo, photo.transitionName))
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle())
            }
            // Kind 5 opens the anime held in the staff position's anime field, not a staff entry.
            // It uses the bound image and the AnimeStaffFragment's Q() and P() results.
            5 -> {
                val adapter = owner as StaffPositionAdapter
                val holder: RecyclerView.ViewHolder = guard as StaffPositionHolder
                val position = item as AnimeStaffPosition
                val binding = viewHolder as BottomBarBinding
                val callback = adapter.listener
                holder.notifyClick()
                val image = binding.image as ImageView
                val fragment: c0_2 = callback.fragment as AnimeStaffFragment
                MediaNavigator.openAnime(image, fragment.Q(), fragment.P(), position.anime.id, position.anime.title, position.anime.titleEnglish, position.anime.imageUrl)
            }
            // Kind 6 takes VideosActivity from an ActivityCallback and passes it in both slots
            // where the fragment branches pass Q() and P().
            6 -> {
                val adapter = owner as PersonAdapter
                val holder: RecyclerView.ViewHolder = guard as VideoHolder
                val video = item as Video
                val binding = viewHolder as wh_2
                val callback = adapter.listener as ActivityCallback
                holder.notifyClick()
                val image = binding.d as ImageView
                val activity = callback.activity as VideosActivity
                // Video.anime is read with safe calls, so a video without an anime passes null for
                // the id, both titles and the URL instead of throwing here.
                MediaNavigator.openAnime(image, activity, activity, video.anime?.id, video.anime?.title, video.anime?.titleEnglish, video.anime?.imageUrl)
            }
            // Kind 7 opens the Animeography's anime from CharacterInfoFragment. It passes null as
            // the first argument to openAnime, where kinds 5 and 8 pass the bound ImageView.
            7 -> {
                val adapter = owner as ItemHolder
                val holder: RecyclerView.ViewHolder = guard as ItemAnimeographyHolder
                val animeography = item as Animeography
                val binding = viewHolder as AnimeGridItemBinding
                val callback = adapter.listener as PostActionHandler
                holder.notifyClick()
                val fragment: c0_2 = callback.fragment as CharacterInfoFragment
                MediaNavigator.openAnime(null, fragment.Q(), fragment.P(), animeography.anime.id, animeography.anime.title, animeography.anime.titleEnglish, animeography.anime.imageUrl)
            }
            // Kind 8 matches kind 5 except that the item is an Animeography and the fragment is
            // CharacterMediaFragment.
            8 -> {
                val adapter = owner as AnimeographyAdapter
                val holder: RecyclerView.ViewHolder = guard as AnimeographyHolder
                val animeography = item as Animeography
                val binding = viewHolder as BottomBarBinding
                val callback = adapter.listener
                holder.notifyClick()
                val image = binding.image as ImageView
                val fragment: c0_2 = callback.fragment as CharacterMediaFragment
                MediaNavigator.openAnime(image, fragment.Q(), fragment.P(), animeography.anime.id, animeography.anime.title, animeography.anime.titleEnglish, animeography.anime.imageUrl)
            }
            // Kind 9 is the manga form of kind 7. It opens the MangaRole's manga with openManga,
            // again with null in the image slot, and reaches CharacterInfoFragment through a
            // FragmentClickHandler instead of a PostActionHandler.
            9 -> {
                val adapter = owner as ItemHolder
                val holder: RecyclerView.ViewHolder = guard as ItemMangaRoleHolder
                val mangaRole = item as MangaRole
                val binding = viewHolder as AnimeGridItemBinding
                val callback = adapter.listener as FragmentClickHandler
                holder.notifyClick()
                val fragment: c0_2 = callback.fragment as CharacterInfoFragment
                MediaNavigator.openManga(null, fragment.Q(), fragment.P(), mangaRole.manga.id, mangaRole.manga.title, mangaRole.manga.titleEnglish, mangaRole.manga.imageUrl)
            }
            // Kind 10 is the manga form of kind 8. The bound image is passed to openManga along
            // with the CharacterMediaFragment's Q() and P() results.
            10 -> {
                val adapter = owner as MangaRoleAdapter
                val holder: RecyclerView.ViewHolder = guard as MangaRoleHolder
                val mangaRole = item as MangaRole
                val binding = viewHolder as BottomBarBinding
                val callback = adapter.listener
                holder.notifyClick()
                val image = binding.image as ImageView
                val fragment: c0_2 = callback.fragment as CharacterMediaFragment
                MediaNavigator.openManga(image, fragment.Q(), fragment.P(), mangaRole.manga.id, mangaRole.manga.title, mangaRole.manga.titleEnglish, mangaRole.manga.imageUrl)
            }
            // Kind 11 repeats the Intent construction of kind 4, with the same keys and the same
            // transition. The activity here comes from CharacterInfoFragment and the binding is a
            // person grid item.
            11 -> {
                val adapter = owner as ItemHolder
                val holder: RecyclerView.ViewHolder = guard as ItemPersonHolder
                val person = item as Person
                val binding = viewHolder as PersonGridItemBinding
                val callback = adapter.listener as MultiEventListener
                holder.notifyClick()
                val photo: View = binding.photo
                val activity: Activity = (callback.fragment as CharacterInfoFragment).P()
                val id = person.id
                val name = person.name
                val photoUrl = person.photo
                val intent = Intent(activity, PersonDetailsActivity::class.java)
                val bundle = Bundle()
                BundleUtils.putIdAndName(id, bundle, "person_id", "name", name)
                bundle.putString("photo", photoUrl)
                intent.putExtras(bundle)
                val pairs = arrayOf(Pair(photo, photo.transitionName))
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle())
            }
            // Kinds 12 and 13 differ only in holder and binding type. Both pass the
            // CharacterProfile and its photo view to the adapter listener's onCharacterClick.
            12 -> {
                val adapter = owner as CharacterListAdapter
                val holder: RecyclerView.ViewHolder = guard as CharacterGridHolder
                val characterProfile = item as CharacterProfile
                val binding = viewHolder as PersonGridItemBinding
                val callback = adapter.listener
                holder.notifyClick()
                callback.onCharacterClick(characterProfile, binding.photo)
            }
            13 -> {
                val adapter = owner as CharacterListAdapter
                val holder: RecyclerView.ViewHolder = guard as CharacterRowHolder
                val characterProfile = item as CharacterProfile
                val binding = viewHolder as PersonItemBinding
                val callback = adapter.listener
                holder.notifyClick()
                callback.onCharacterClick(characterProfile, binding.photo)
            }
            // Kind 14 opens CharacterDetailsActivity. Unlike the person branches, it writes the id
            // as a String through toString, so id 42 is stored as the text 42 under character_id.
            // Reading that key with getInt would return the default value. Name and photo are put
            // directly, without BundleUtils.
            14 -> {
                val adapter = owner as PersonAdapter
                val holder: RecyclerView.ViewHolder = guard as FavoriteCharacterHolder
                val character = item as CharacterProfile
                val binding = viewHolder as CharacterCastingBinding
                val callback = adapter.listener as PostActionHandler
                holder.notifyClick()
                val image: View = binding.image as ImageView
                val fragment: c0_2 = callback.fragment as CharactersMostFavoritedFragment
                // The Intent is created from the Q() result and started through it. The transition
                // options are built from the P() result, held as h0_2.
                val context = fragment.Q()
                val activity: h0_2 = fragment.P()
                val id = character.id
                val name = character.name
                val photoUrl = character.photo
                val intent = Intent(context, CharacterDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("character_id", id.toString())
                bundle.putString("name", name)
                bundle.putString("photo", photoUrl)
                intent.putExtras(bundle)
                val pairs = arrayOf(Pair(image, image.transitionName))
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle())
            }
            // Kind 15 is identical to kind 14 except for its holder, binding and fragment types.
            // It reaches CharactersMostPopularFragment through a FragmentClickHandler and takes
            // the image from a CharacterGridItemBinding without a cast.
            15 -> {
                val adapter = owner as PersonAdapter
                val holder: RecyclerView.ViewHolder = guard as PopularCharacterHolder
                val character = item as CharacterProfile
                val binding = viewHolder as CharacterGridItemBinding
                val callback = adapter.listener as FragmentClickHandler
                holder.notifyClick()
                val image: View = binding.image
                val fragment: c0_2 = callback.fragment as CharactersMostPopularFragment
                val context = fragment.Q()
                val activity: h0_2 = fragment.P()
                val id = character.id
                val name = character.name
                val photoUrl = character.photo
                val intent = Intent(context, CharacterDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("character_id", id.toString())
                bundle.putString("name", name)
                bundle.putString("photo", photoUrl)
                intent.putExtras(bundle)
                val pairs = arrayOf(Pair(image, image.transitionName))
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle())
            }
            // Kind 16 does no navigation and calls no notifyClick. Here the four values are a
            // Context, a Comment, the target ImageView and the comment binding.
            16 -> {
                val infoFragment = owner as Context
                val comment = guard as Comment
                val photo = item as ImageView
                val commentBinding = viewHolder as CommentItemBinding
                // Glide shows the placeholder drawable until the comment image URL has loaded into
                // the view. into returns before the image arrives, so the overlay below is hidden
                // at once, not after the load completes.
                Glide.with(infoFragment).load(comment.imageUrl).placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface).into(photo)
                commentBinding.overlay.visibility = View.GONE
            }
            // Kinds 17 and 18 are the card and row forms for CompanyAdapter. Each passes the
            // Company and its logo view to onCompanyClick. In the row form the view is the h field
            // of the binding, cast to ImageView.
            17 -> {
                val adapter = owner as CompanyAdapter
                val holder: RecyclerView.ViewHolder = guard as CompanyCardHolder
                val company = item as Company
                val binding = viewHolder as ItemCardBinding
                val callback = adapter.listener
                holder.notifyClick()
                callback.onCompanyClick(company, binding.logo as ImageView)
            }
            18 -> {
                val adapter = owner as CompanyAdapter
                val holder: RecyclerView.ViewHolder = guard as CompanyRowHolder
                val company = item as Company
                val binding = viewHolder as wh_2
                val callback = adapter.listener
                holder.notifyClick()
                callback.onCompanyClick(company, binding.h as ImageView)
            }
            // Kind 19 follows the person Intent pattern for companies. It targets
            // CompanyDetailsActivity with the keys company_id, name and logo, and takes its
            // activity from CompaniesMostFavoritedFragment.
            19 -> {
                val adapter = owner as PersonAdapter
                val holder: RecyclerView.ViewHolder = guard as FavoriteCompanyHolder
                val company = item as Company
                val binding = viewHolder as PortraitItemBinding
                val callback = adapter.listener as PostActionHandler
                holder.notifyClick()
                val logo: View = binding.image
                val activity: Activity = (callback.fragment as CompaniesMostFavoritedFragment).P()
                val id = company.id
                val name = company.name
                val logoUrl = company.logo
                val intent = Intent(activity, CompanyDetailsActivity::class.java)
                val bundle = Bundle()
                BundleUtils.putIdAndName(id, bundle, "company_id", "name", name)
                bundle.putString("logo", logoUrl)
                intent.putExtras(bundle)
                val pairs = arrayOf(Pair(logo, logo.transitionName))
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle())
            }
            // Kind 20 opens the anime of a CompanyAnimePosition from CompanyAnimeFragment, passing
            // the bound image to MediaNavigator.openAnime.
            20 -> {
                val adapter = owner as PersonAdapter
                val holder: RecyclerView.ViewHolder = guard as CompanyAnimeHolder
                val position = item as CompanyAnimePosition
                val binding = viewHolder as BottomBarBinding
                val callback = adapter.listener as FragmentClickHandler
                holder.notifyClick()
                val image = binding.image as ImageView
                val fragment: c0_2 = callback.fragment as CompanyAnimeFragment
                MediaNavigator.openAnime(image, fragment.Q(), fragment.P(), position.anime.id, position.anime.title, position.anime.titleEnglish, position.anime.imageUrl)
            }
            // In branches 21 to 23 the roles of item and viewHolder are swapped compared with the
            // other branches: item is the RecyclerView.ViewHolder and viewHolder the Genre.
            21 -> {
                // Kind 21 casts the adapter's listener to GenreChipHandler. The chip view from the
                // chip holder becomes the shared element for the transition.
                val adapter = owner as ItemHolder
                val chipHolder = guard as ChipHolder
                val holder: RecyclerView.ViewHolder = item as GenreChipViewHolder
                val genreObject = viewHolder as Genre
                val callback = adapter.listener as GenreChipHandler
                val chip: View = chipHolder.chip as Chip
                holder.notifyClick()
                // This is the handler's own kind, not this listener's. For example, a handler kind
                // of 3 sends load_type 1 and anchors the transition on AnimeInfoFragment. Any
                // other value sends load_type 2 and requires the fragment to be a
                // MangaDetailsFragment, or the cast throws.
                when (callback.kind) {
                    3 -> {
                        // Three different sources are combined here. The Intent's context comes
                        // from the handler's RecyclerView, the start call goes through the
                        // handler's activity, and the transition is anchored on the fragment's P()
                        // result.
                        val context = (callback.recyclerView as RecyclerView).context
                        val intent = Intent(context, LoadByGenreActivity::class.java)
                        // CommonUtils.bundleOfInt is given 1 and load_type. The genre id and title
                        // are then added to the bundle it returns, so all three extras travel
                        // together.
                        val bundle = CommonUtils.bundleOfInt(1, "load_type")
                        bundle.putInt("genre_id", genreObject.id)
                        bundle.putString("genre_title", genreObject.title)
                        intent.putExtras(bundle)
                        val pairs = arrayOf(Pair(chip, chip.transitionName))
                        (callback.activity as h0_2).startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((callback.fragment as AnimeInfoFragment).P(), *pairs).toBundle())
                    }
                    else -> {
                        val context = (callback.recyclerView as RecyclerView).context
                        val intent = Intent(context, LoadByGenreActivity::class.java)
                        // This path differs from the path above only in the load_type value 2 and
                        // in the fragment type used for the transition.
                        val bundle = CommonUtils.bundleOfInt(2, "load_type")
                        bundle.putInt("genre_id", genreObject.id)
                        bundle.putString("genre_title", genreObject.title)
                        intent.putExtras(bundle)
                        val pairs = arrayOf(Pair(chip, chip.transitionName))
                        (callback.activity as h0_2).startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((callback.fragment as MangaDetailsFragment).P(), *pairs).toBundle())
                    }
                }

            }
            // Kind 22 uses the F field of the ys holder, cast to TextView, as the shared element.
            // GenresActivity both starts the Intent and anchors the transition, with load_type 1
            // as in the handler kind 3 chip path.
            22 -> {
                val adapter = owner as ItemHolder
                val nameHolder = guard as ys
                val holder: RecyclerView.ViewHolder = item as GenreNameHolder
                val genreObject = viewHolder as Genre
                val callback = adapter.listener as GenreClickHandler
                val textview: View = nameHolder.F as TextView
                holder.notifyClick()
                val activity = callback.activity as GenresActivity
                val intent = Intent(activity, LoadByGenreActivity::class.java)
                val bundle = CommonUtils.bundleOfInt(1, "load_type")
                bundle.putInt("genre_id", genreObject.id)
                bundle.putString("genre_title", genreObject.title)
                intent.putExtras(bundle)
                val pairs = arrayOf(Pair(textview, textview.transitionName))
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle())
            }
            // Kind 23 takes the genre card view as the shared element and uses load_type 1. The
            // fragment is read from HomeItemClickListener without a cast.
            23 -> {
                val adapter = owner as ItemHolder
                val binding = guard as GenreCardBinding
                val holder: RecyclerView.ViewHolder = item as GenreCardHolder
                val genre = viewHolder as Genre
                val callback = adapter.listener as HomeItemClickListener
                val card: View = binding.card
                holder.notifyClick()
                val fragment: c0_2 = callback.fragment
                val intent = Intent(fragment.Q(), LoadByGenreActivity::class.java)
                val bundle = CommonUtils.bundleOfInt(1, "load_type")
                bundle.putInt("genre_id", genre.id)
                bundle.putString("genre_title", genre.title)
                intent.putExtras(bundle)
                val pairs = arrayOf(Pair(card, card.transitionName))
                // The Intent and options go to the fragment's U instead of to an Activity's
                // startActivity. The transition is still anchored on the P() result.
                fragment.U(intent, ActivityOptions.makeSceneTransitionAnimation(fragment.P(), *pairs).toBundle())
            }
            // Kinds 24 and 25 are the manga forms of kinds 1 and 2. The Manga and the grid image,
            // or the card binding's d field, are passed to onMangaClick.
            24 -> {
                val adapter = owner as MangaAdapter
                val holder: RecyclerView.ViewHolder = guard as MangaGridHolder
                val manga = item as Manga
                val binding = viewHolder as GridItemBinding
                val callback = adapter.listener
                holder.notifyClick()
                callback.onMangaClick(manga, binding.image as ImageView)
            }
            25 -> {
                val adapter = owner as MangaAdapter
                val holder: RecyclerView.ViewHolder = guard as MangaCardHolder
                val manga = item as Manga
                val binding = viewHolder as z40
                val callback = adapter.listener
                holder.notifyClick()
                callback.onMangaClick(manga, binding.d as ImageView)
            }
            // Kind 26 is the manga form of kind 3. The listener is an EventDispatcher instead of a
            // MultiEventListener, and MediaNavigator.openManga is called with the MyListFragment's
            // Q() and P() results.
            26 -> {
                val adapter = owner as MediaListAdapter
                val holder: RecyclerView.ViewHolder = guard as MyListMangaHolder
                val manga = item as Manga
                val binding = viewHolder as MyListItemBinding
                val callback = adapter.listener as EventDispatcher
                holder.notifyClick()
                val image = binding.image as ImageView
                val fragment: c0_2 = callback.fragment as MyListFragment
                MediaNavigator.openManga(image, fragment.Q(), fragment.P(), manga.id, manga.title, manga.titleEnglish, manga.imageUrl)
            }
            // Kinds 27 and 28 differ only in holder and binding type. Both pass the Person and its
            // photo view to the adapter listener's onPersonClick.
            27 -> {
                val adapter = owner as PersonListAdapter
                val holder: RecyclerView.ViewHolder = guard as PersonGridHolder
                val person = item as Person
                val binding = viewHolder as PersonGridItemBinding
                val callback = adapter.listener
                holder.notifyClick()
                callback.onPersonClick(person, binding.photo)
            }
            28 -> {
                val adapter = owner as PersonListAdapter
                val holder: RecyclerView.ViewHolder = guard as PersonRowListHolder
                val person = item as Person
                val binding = viewHolder as PersonItemBinding
                val callback = adapter.listener
                holder.notifyClick()
                callback.onPersonClick(person, binding.photo)
            }
            else -> {
                // The else branch also handles any kind outside 0 to 28. It builds the same person
                // Intent as kind 4 but takes its activity from PeopleMostFavoritedFragment and its
                // photo from a PortraitItemBinding.
                val adapter = owner as PersonAdapter
                val holder: RecyclerView.ViewHolder = guard as FavoritePersonHolder
                val person = item as Person
                val binding = viewHolder as PortraitItemBinding
                val callback = adapter.listener as PostActionHandler
                holder.notifyClick()
                val photo: View = binding.image
                val activity: Activity = (callback.fragment as PeopleMostFavoritedFragment).P()
                val id = person.id
                val name = person.name
                val photoUrl = person.photo
                val intent = Intent(activity, PersonDetailsActivity::class.java)
                val bundle = Bundle()
                BundleUtils.putIdAndName(id, bundle, "person_id", "name", name)
                bundle.putString("photo", photoUrl)
                intent.putExtras(bundle)
                val pairs = arrayOf(Pair(photo, photo.transitionName))
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle())
            }
        }
    }

}
