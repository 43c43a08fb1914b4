/*
 * Tells a list whether two elements are the same entity and whether their contents match, for one
 * model class chosen by the constructor's type code. Both overrides switch on the same codes, so
 * each code pairs an identity key with a full equality check on the same class.
 */
package app.ui.adapter

import app.model.Anime
import app.model.CharactersRelated
import app.model.Manga
import app.model.Person
import app.model.Post
import app.model.Review
import app.model.StaffLog
import app.model.StaffStarsWithdrawalRequest
import app.model.StarTransactionLog
import app.model.SupportTicket
import app.model.SupportTicketReply
import app.model.User
import app.model.UserNotification
import app.model.VoiceActingRole

/**
 * type must match the class of the elements compared. Each branch casts both arguments unchecked,
 * so a mismatch throws ClassCastException on the first comparison.
 */
class ItemDiffCallback(val type: Int) : j5.n_2<Any>() {

    /**
     * Compares only an identity key. Most types use mstaId and some use id, while type 4 and the
     * else branch compare a nested object's key, so two CharactersRelated wrapping the same
     * character match even if other fields differ.
     */
    override fun b(old: Any, new: Any): Boolean {
        // Codes 0 and 1 share a body, as do 2, 3 and 15. The else branch takes 16 and any other
        // value, including negatives.
        return when (type) {
            0 -> (old as Person).mstaId == (new as Person).mstaId
            1 -> (old as Person).mstaId == (new as Person).mstaId
            2 -> (old as Post).mstaId == (new as Post).mstaId
            3 -> (old as Post).mstaId == (new as Post).mstaId
            4 -> (old as CharactersRelated).character.mstaId == (new as CharactersRelated).character.mstaId
            5 -> (old as Review).mstaId == (new as Review).mstaId
            6 -> (old as StaffLog).id == (new as StaffLog).id
            7 -> (old as StaffStarsWithdrawalRequest).id == (new as StaffStarsWithdrawalRequest).id
            8 -> (old as StarTransactionLog).id == (new as StarTransactionLog).id
            9 -> (old as SupportTicketReply).id == (new as SupportTicketReply).id
            10 -> (old as SupportTicket).mstaId == (new as SupportTicket).mstaId
            11 -> (old as Anime).mstaId == (new as Anime).mstaId
            12 -> (old as Manga).mstaId == (new as Manga).mstaId
            13 -> (old as UserNotification).id == (new as UserNotification).id
            14 -> (old as User).mstaId == (new as User).mstaId
            15 -> (old as Post).mstaId == (new as Post).mstaId
            else -> (old as VoiceActingRole).anime.mstaId == (new as VoiceActingRole).anime.mstaId
        }
    }

    /**
     * Compares whole objects with ==, which calls equals. For type 4, an item that matched by the
     * character key above but differs in any field equals checks counts as changed.
     */
    override fun a(old: Any, new: Any): Boolean {
        return when (type) {
            0 -> (old as Person) == (new as Person)
            1 -> (old as Person) == (new as Person)
            2 -> (old as Post) == (new as Post)
            3 -> (old as Post) == (new as Post)
            4 -> (old as CharactersRelated) == (new as CharactersRelated)
            5 -> (old as Review) == (new as Review)
            6 -> (old as StaffLog) == (new as StaffLog)
            7 -> (old as StaffStarsWithdrawalRequest) == (new as StaffStarsWithdrawalRequest)
            8 -> (old as StarTransactionLog) == (new as StarTransactionLog)
            9 -> (old as SupportTicketReply) == (new as SupportTicketReply)
            10 -> (old as SupportTicket) == (new as SupportTicket)
            11 -> (old as Anime) == (new as Anime)
            12 -> (old as Manga) == (new as Manga)
            13 -> (old as UserNotification) == (new as UserNotification)
            14 -> (old as User) == (new as User)
            15 -> (old as Post) == (new as Post)
            else -> (old as VoiceActingRole) == (new as VoiceActingRole)
        }
    }
}
