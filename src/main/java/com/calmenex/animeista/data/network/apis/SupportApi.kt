/*
 * Declares the support and moderation calls as suspending Retrofit methods, so each must run
 * inside a coroutine and either returns the parsed body or throws on a failed request. Ticket
 * calls post to support/, while ban, verification, content, profile, flagged-word and user-search
 * calls post to support/staff/. Every call is form-encoded except the two submit calls, which are
 * multipart so that files can travel with the text. Each call sends a token field, and none
 * supplies defaults, so callers pass every value explicitly.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.DetailedUsersResponse
import com.calmenex.animeista.data.models.DevicesResponse
import com.calmenex.animeista.data.models.FlaggedWordResponse
import com.calmenex.animeista.data.models.FlaggedWordsResponse
import com.calmenex.animeista.data.models.SupportTicketRepliesResponse
import com.calmenex.animeista.data.models.SupportTicketReplyResponse
import com.calmenex.animeista.data.models.SupportTicketResponse
import com.calmenex.animeista.data.models.SupportTicketsResponse
import com.calmenex.animeista.data.models.UserResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SupportApi {

    /**
     * user_id names the account acted on and action_by the acting staff account. length travels as
     * a string rather than a number, and the call answers with a UserResponse.
     */
    @FormUrlEncoded
    @POST("support/staff/action_ban_user.php")
    suspend fun adminBanUser(
        @Field("user_id") userId: Int,
        @Field("action") action: String,
        @Field("action_by") actionBy: Int,
        @Field("length") length: String,
        @Field("note") note: String,
        @Field("token") token: String,
    ): UserResponse

    /**
     * Uses the same user_id/action_by split as the ban call, without a length field.
     */
    @FormUrlEncoded
    @POST("support/staff/action_blue_verify_user.php")
    suspend fun adminBlueVerifyUser(
        @Field("user_id") userId: Int,
        @Field("action") action: String,
        @Field("action_by") actionBy: Int,
        @Field("note") note: String,
        @Field("token") token: String,
    ): UserResponse

    /**
     * The Kotlin parameters ticket and ticketId are sent as the topic and topic_id fields, so the
     * server reads topic values whatever the parameter names suggest.
     */
    @FormUrlEncoded
    @POST("support/staff/action_delete_content.php")
    suspend fun adminDeleteUserContent(
        @Field("topic") ticket: Int,
        @Field("topic_id") ticketId: Int,
        @Field("action_by") actionBy: Int,
        @Field("note") note: String,
        @Field("token") token: String,
    ): UserResponse

    /**
     * Sends both the replacement text and the original text in one request, keyed by the same
     * topic and topic_id pair as the delete call.
     */
    @FormUrlEncoded
    @POST("support/staff/action_edit_content.php")
    suspend fun adminEditUserContent(
        @Field("topic") ticket: Int,
        @Field("topic_id") ticketId: Int,
        @Field("action_by") actionBy: Int,
        @Field("new_body") newBody: String,
        @Field("original") original: String,
        @Field("token") token: String,
    ): UserResponse

    /**
     * The two delete flags are Ints, so Retrofit writes them as decimal text. The username,
     * display name and intro strings are non-null, so every request carries all three text fields.
     */
    @FormUrlEncoded
    @POST("support/staff/action_edit_user_profile.php")
    suspend fun adminEditUserProfile(
        @Field("user_id") userId: Int,
        @Field("action") action: String,
        @Field("action_by") actionBy: Int,
        @Field("delete_profile_picture") deleteProfilePicture: Int,
        @Field("delete_profile_cover") deleteProfileCover: Int,
        @Field("new_username") newUsername: String,
        @Field("new_display_name") newDisplayName: String,
        @Field("new_intro") newIntro: String,
        @Field("token") token: String,
    ): UserResponse

    /**
     * marked is an Int flag rather than a Boolean and is sent alongside the usual action and
     * action_by pair.
     */
    @FormUrlEncoded
    @POST("support/staff/action_mark_account_deletion.php")
    suspend fun adminMarkAccountDeletion(
        @Field("user_id") userId: Int,
        @Field("action") action: String,
        @Field("action_by") actionBy: Int,
        @Field("marked") marked: Int,
        @Field("token") token: String,
    ): UserResponse

    /**
     * search_type is an Int chosen by the caller and search_term a free string, while position and
     * page_size are forwarded as given for paging.
     */
    @FormUrlEncoded
    @POST("support/staff/search_detailed_users.php")
    suspend fun adminSearchDetailedUsers(
        @Field("user_id") userId: Int,
        @Field("search_type") searchType: Int,
        @Field("search_term") searchTerm: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String,
    ): DetailedUsersResponse

    /**
     * status is sent as an Int, and the reply is parsed as a single SupportTicketResponse.
     */
    @FormUrlEncoded
    @POST("support/change_ticket_status.php")
    suspend fun changeTicketStatus(
        @Field("user_id") userId: Int,
        @Field("ticket_id") ticketId: Int,
        @Field("status") status: Int,
        @Field("token") token: String,
    ): SupportTicketResponse

    /**
     * Sends moderator_id next to user_id, so the caller states both ids explicitly.
     */
    @FormUrlEncoded
    @POST("support/claim_ticket.php")
    suspend fun claimTicket(
        @Field("user_id") userId: Int,
        @Field("ticket_id") ticketId: Int,
        @Field("moderator_id") moderatorId: Int,
        @Field("token") token: String,
    ): SupportTicketResponse

    /**
     * intensity is a String field, not a number, sent alongside the word itself.
     */
    @FormUrlEncoded
    @POST("support/staff/flagged_word_add.php")
    suspend fun flaggedWordAdd(
        @Field("user_id") userId: Int,
        @Field("word") word: String,
        @Field("intensity") intensity: String,
        @Field("token") token: String,
    ): FlaggedWordResponse

    /**
     * Deletion is keyed by the word text alone, and no intensity is sent.
     */
    @FormUrlEncoded
    @POST("support/staff/flagged_word_delete.php")
    suspend fun flaggedWordDelete(
        @Field("user_id") userId: Int,
        @Field("word") word: String,
        @Field("token") token: String,
    ): FlaggedWordResponse

    /**
     * Takes only paging values besides the caller id and token, and shares DetailedUsersResponse
     * with the user search.
     */
    @FormUrlEncoded
    @POST("support/staff/load_acct_marked_for_deletion.php")
    suspend fun loadAccountsMarkedForDeletion(
        @Field("user_id") userId: Int,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
        @Field("token") token: String,
    ): DetailedUsersResponse

    /**
     * Sends two account ids, user_id and owner_id, and parses the result as a DevicesResponse.
     */
    @FormUrlEncoded
    @POST("support/staff/search_detailed_devices.php")
    suspend fun loadDetailedUserDevices(
        @Field("user_id") userId: Int,
        @Field("owner_id") ownerId: Int,
        @Field("token") token: String,
    ): DevicesResponse

    /**
     * Sends no paging fields, only the caller id and token.
     */
    @FormUrlEncoded
    @POST("support/staff/load_flagged_words.php")
    suspend fun loadFlaggedWords(
        @Field("user_id") userId: Int,
        @Field("token") token: String,
    ): FlaggedWordsResponse

    @FormUrlEncoded
    @POST("support/load_ticket.php")
    suspend fun loadTicket(
        @Field("user_id") userId: Int,
        @Field("ticket_id") ticketId: Int,
        @Field("token") token: String,
    ): SupportTicketResponse

    /**
     * Unlike most calls here, token comes before position and page_size in the parameter list, so
     * positional callers must keep this order. Field names, not parameter order, decide what the
     * server reads.
     */
    @FormUrlEncoded
    @POST("support/load_ticket_replies.php")
    suspend fun loadTicketReplies(
        @Field("user_id") userId: Int,
        @Field("ticket_id") ticketId: Int,
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
    ): SupportTicketRepliesResponse

    /**
     * status and load_type are opaque Ints forwarded as given, with the same token-then-paging
     * parameter order as loadTicketReplies.
     */
    @FormUrlEncoded
    @POST("support/load_tickets.php")
    suspend fun loadTickets(
        @Field("user_id") userId: Int,
        @Field("status") status: Int,
        @Field("load_type") loadType: Int,
        @Field("language") language: String,
        @Field("token") token: String,
        @Field("position") position: Int,
        @Field("page_size") pageSize: Int,
    ): SupportTicketsResponse

    /**
     * topic and topic_id identify the item whose report is cancelled, matching the pair the
     * content delete and edit calls send.
     */
    @FormUrlEncoded
    @POST("support/staff/report_cancel.php")
    suspend fun reportCancel(
        @Field("user_id") userId: Int,
        @Field("topic") topic: Int,
        @Field("topic_id") topicId: Int,
        @Field("token") token: String,
    ): UserResponse

    /**
     * Each String and Int part goes through the converter Retrofit was built with. attachments is
     * unnamed because every MultipartBody.Part carries its own name, and a null list adds no file
     * parts.
     */
    @Multipart
    @POST("support/submit_ticket.php")
    suspend fun submitTicket(
        @Part("user_id") userId: Int,
        @Part("user_name") userName: String,
        @Part("user_email") userEmail: String,
        @Part("ticket_type") ticketType: String,
        @Part("ticket_subject") ticketSubject: String,
        @Part("ticket_body") ticketBody: String,
        @Part("language") language: String,
        @Part attachments: MutableList<MultipartBody.Part>?,
        @Part("token") token: String,
    ): SupportTicketResponse

    /**
     * Mirrors submitTicket for a reply, with the same attachment handling and ticket_id linking
     * the reply to its ticket.
     */
    @Multipart
    @POST("support/submit_ticket_reply.php")
    suspend fun submitTicketReply(
        @Part("user_id") userId: Int,
        @Part("ticket_id") ticketId: Int,
        @Part("reply_body") replyBody: String,
        @Part("language") language: String,
        @Part attachments: MutableList<MultipartBody.Part>?,
        @Part("token") token: String,
    )
            : SupportTicketReplyResponse
}
