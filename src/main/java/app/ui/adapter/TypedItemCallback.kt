/*
 * Compares old and new list entries for a diff, with the constructor's `kind` fixing one model
 * type for the callback's whole life. Both methods branch on the same `kind` table, so a number
 * maps to the same type in each. Several numbers share a type: 0 and 1 are Anime, 8 to 10
 * CharacterProfile, 13 and 14 Company, 24 and 25 Manga, and 17 and any unlisted number are
 * UserDetails. The caller must only pass items of that type, because each branch casts with `as`,
 * which throws on a null or on any other class.
 */
package app.ui.adapter

import app.model.Anime
import app.model.AnimeStaffPosition
import app.model.Animeography
import app.model.Article
import app.model.CharacterProfile
import app.model.CharacterQuote
import app.model.ChatContact
import app.model.ChatGroup
import app.model.ChatGroupJoinInvitation
import app.model.ChatGroupJoinRequest
import app.model.Comment
import app.model.Company
import app.model.CompanyAnimePosition
import app.model.Event
import app.model.Manga
import app.model.MangaRole
import app.model.MembershipApplication
import app.model.Message
import app.model.MessageReaction
import app.model.Person
import app.model.TenorResult
import app.model.User
import app.model.UserDetails
import app.model.Video
import app.runnables.ItemCallback

// One diff callback for many list item types; `kind` selects the item type.
// Items match by id, contents match by equals().
class TypedItemCallback(private val kind: Int) : ItemCallback() {
    /**
     * Identity comes from one key per type, mostly `mstaId`. For wrapper types it is the `mstaId`
     * of a nested entity rather than a field of the wrapper itself.
     */
    override fun areItemsTheSame(old: Any?, new: Any?): Boolean = when (kind) {
        0 -> (old as Anime).mstaId == (new as Anime).mstaId
        1 -> (old as Anime).mstaId == (new as Anime).mstaId
        2 -> (old as Person).mstaId == (new as Person).mstaId
        // Two staff positions with the same anime count as the same item whatever else differs.
        // For example, entries holding anime 7 in two roles would both match each other.
        3 -> (old as AnimeStaffPosition).anime.mstaId == (new as AnimeStaffPosition).anime.mstaId
        4 -> (old as Video).mstaId == (new as Video).mstaId
        5 -> (old as Article).mstaId == (new as Article).mstaId
        6 -> (old as Animeography).anime.mstaId == (new as Animeography).anime.mstaId
        7 -> (old as MangaRole).manga.mstaId == (new as MangaRole).manga.mstaId
        8 -> (old as CharacterProfile).mstaId == (new as CharacterProfile).mstaId
        9 -> (old as CharacterProfile).mstaId == (new as CharacterProfile).mstaId
        10 -> (old as CharacterProfile).mstaId == (new as CharacterProfile).mstaId
        // Quotes are keyed by `quoteId`, not `mstaId`, so two quotes with equal `quoteId` always
        // match.
        11 -> (old as CharacterQuote).quoteId == (new as CharacterQuote).quoteId
        12 -> (old as Comment).mstaId == (new as Comment).mstaId
        13 -> (old as Company).mstaId == (new as Company).mstaId
        14 -> (old as Company).mstaId == (new as Company).mstaId
        15 -> (old as CompanyAnimePosition).anime.mstaId == (new as CompanyAnimePosition).anime.mstaId
        16 -> (old as ChatContact).mstaId == (new as ChatContact).mstaId
        // The same nested-user rule is used by the fallback branch, so a `kind` of 29 or -1
        // behaves exactly like 17.
        17 -> (old as UserDetails).user.mstaId == (new as UserDetails).user.mstaId
        18 -> (old as Event).mstaId == (new as Event).mstaId
        // Branches 19, 21, 22, 26 and 27 key on `id` rather than `mstaId`.
        19 -> (old as TenorResult).id == (new as TenorResult).id
        20 -> (old as User).mstaId == (new as User).mstaId
        21 -> (old as ChatGroupJoinInvitation).id == (new as ChatGroupJoinInvitation).id
        22 -> (old as ChatGroupJoinRequest).id == (new as ChatGroupJoinRequest).id
        23 -> (old as ChatGroup).mstaId == (new as ChatGroup).mstaId
        24 -> (old as Manga).mstaId == (new as Manga).mstaId
        25 -> (old as Manga).mstaId == (new as Manga).mstaId
        26 -> (old as MembershipApplication).id == (new as MembershipApplication).id
        27 -> (old as MessageReaction).id == (new as MessageReaction).id
        28 -> (old as Message).mstaId == (new as Message).mstaId
        else -> (old as UserDetails).user.mstaId == (new as UserDetails).user.mstaId
    }

    /**
     * Content equality uses Kotlin `==`, which calls the model's own equals(). The answer
     * therefore depends on how each type defines equality.
     */
    override fun areContentsTheSame(old: Any?, new: Any?): Boolean = when (kind) {
        0 -> (old as Anime) == (new as Anime)
        1 -> (old as Anime) == (new as Anime)
        2 -> (old as Person) == (new as Person)
        // The whole wrapper is compared, so a same-anime entry whose other fields differ is the
        // same item with changed contents.
        3 -> (old as AnimeStaffPosition) == (new as AnimeStaffPosition)
        4 -> (old as Video) == (new as Video)
        5 -> (old as Article) == (new as Article)
        6 -> (old as Animeography) == (new as Animeography)
        7 -> (old as MangaRole) == (new as MangaRole)
        8 -> (old as CharacterProfile) == (new as CharacterProfile)
        9 -> (old as CharacterProfile) == (new as CharacterProfile)
        10 -> (old as CharacterProfile) == (new as CharacterProfile)
        11 -> (old as CharacterQuote) == (new as CharacterQuote)
        12 -> (old as Comment) == (new as Comment)
        13 -> (old as Company) == (new as Company)
        14 -> (old as Company) == (new as Company)
        15 -> (old as CompanyAnimePosition) == (new as CompanyAnimePosition)
        16 -> (old as ChatContact) == (new as ChatContact)
        17 -> (old as UserDetails) == (new as UserDetails)
        18 -> (old as Event) == (new as Event)
        19 -> (old as TenorResult) == (new as TenorResult)
        20 -> (old as User) == (new as User)
        21 -> (old as ChatGroupJoinInvitation) == (new as ChatGroupJoinInvitation)
        22 -> (old as ChatGroupJoinRequest) == (new as ChatGroupJoinRequest)
        23 -> (old as ChatGroup) == (new as ChatGroup)
        24 -> (old as Manga) == (new as Manga)
        25 -> (old as Manga) == (new as Manga)
        26 -> (old as MembershipApplication) == (new as MembershipApplication)
        27 -> (old as MessageReaction) == (new as MessageReaction)
        // As in areItemsTheSame, any `kind` outside 0 to 28 reaches the fallback below and
        // compares UserDetails.
        28 -> (old as Message) == (new as Message)
        else -> (old as UserDetails) == (new as UserDetails)
    }
}
