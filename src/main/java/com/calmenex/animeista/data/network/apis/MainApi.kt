/*
 * Retrofit service for the main backend, covering remote config sync, genre loading, issue
 * reports, support tickets and their replies, and moderation actions. Every call is a suspend POST
 * that sends form-urlencoded fields, includes a token field, and returns a response model decoded
 * by Gson. Calls must run in a coroutine. Retrofit throws on a network failure or a non-2xx status
 * instead of returning null. The load calls default token to a fixed literal, while the other
 * calls require the caller to pass one. All paths are relative, so the Retrofit base URL decides
 * the host.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.GenresResponse
import com.calmenex.animeista.data.models.InitResponse
import com.calmenex.animeista.data.models.IssueReportResponse
import com.calmenex.animeista.data.models.IssueReportsResponse
import com.calmenex.animeista.data.models.SupportTicketRepliesResponse
import com.calmenex.animeista.data.models.SupportTicketReplyResponse
import com.calmenex.animeista.data.models.SupportTicketResponse
import com.calmenex.animeista.data.models.SupportTicketsResponse
import com.calmenex.animeista.data.models.UserResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit.create builds the implementation at runtime; each method here only declares a path, its
 * form fields and the type to decode.
 */
interface MainApi {

    /**
     * Posts user_id and token to rc_sync.php and decodes an InitResponse; token has no default
     * here, so every caller must supply it.
     */
    @FormUrlEncoded
    @POST("rc_sync.php")
    suspend fun loadRemoteConfig(
        @Field("user_id") userId: Int,
        @Field("token") token: String,
    ): InitResponse


    /**
     * Loads genres for the given language; when token is omitted, Kotlin fills in the default
     * literal before Retrofit sees the call, so the field is still sent.
     */
    @FormUrlEncoded
    @POST("main/load_genres.php")
    suspend fun loadGenres(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): GenresResponse


    //Support
    @FormUrlEncoded
    @POST("support/issue_report.php")
    suspend fun issueReport(
        @Field("user_id") userId: Int,
        @Field("report_body") reportBody: String,
        @Field("language") language: String,
        @Field("screenshot_1") screenshot1: String,
        @Field("screenshot_2") screenshot2: String,
        @Field("screenshot_3") screenshot3: String,
        @Field("screenshot_4") screenshot4: String,
        @Field("screenshot_5") screenshot5: String,
        @Field("screenshot_6") screenshot6: String,
        @Field("screenshot_7") screenshot7: String,
        @Field("screenshot_8") screenshot8: String,
        @Field("screenshot_9") screenshot9: String,
        @Field("screenshot_10") screenshot10: String,
        @Field("token") token: String,
    ): IssueReportResponse

    /**
     * Fetches the user's recent issue reports as IssueReportsResponse. Unlike issueReport above,
     * where the ten screenshot fields and token must all be passed, this call lets token default.
     */
    @FormUrlEncoded
    @POST("support/load_recent_issue_reports.php")
    suspend fun loadRecentIssueReports(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): IssueReportsResponse

    /**
     * Submits a ticket with ten fixed attachment slots. Each slot is a non-null String, so
     * Retrofit sends all ten fields every time. An empty string goes out as a key with no value,
     * e.g. attachment_3=. ticketType is sent as a plain Int.
     */
    @FormUrlEncoded
    @POST("support/support_ticket_submit.php")
    suspend fun submitSupportTicket(
        @Field("user_id") userId: Int,
        @Field("user_name") userName: String,
        @Field("user_email") userEmail: String,
        @Field("ticket_type") ticketType: Int,
        @Field("ticket_subject") ticketSubject: String,
        @Field("ticket_body") ticketBody: String,
        @Field("language") language: String,
        @Field("attachment_1") attachment1: String,
        @Field("attachment_2") attachment2: String,
        @Field("attachment_3") attachment3: String,
        @Field("attachment_4") attachment4: String,
        @Field("attachment_5") attachment5: String,
        @Field("attachment_6") attachment6: String,
        @Field("attachment_7") attachment7: String,
        @Field("attachment_8") attachment8: String,
        @Field("attachment_9") attachment9: String,
        @Field("attachment_10") attachment10: String,
        @Field("token") token: String
    ): SupportTicketResponse

    /**
     * Lists the user's recent tickets in the given language, decoded as SupportTicketsResponse.
     */
    @FormUrlEncoded
    @POST("support/load_recent_support_tickets.php")
    suspend fun loadRecentSupportTickets(
        @Field("user_id") userId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): SupportTicketsResponse

    /**
     * Loads the replies of one ticket, sending user_id together with ticket_id and language.
     */
    @FormUrlEncoded
    @POST("support/load_support_ticket_replies.php")
    suspend fun loadSupportTicketReplies(
        @Field("user_id") userId: Int,
        @Field("ticket_id") ticketId: Int,
        @Field("language") language: String,
        @Field("token") token: String = "YOUR_API_TOKEN"
    ): SupportTicketRepliesResponse

    /**
     * Adds a reply to ticketId using the same ten-slot attachment layout as submitSupportTicket,
     * but decodes a SupportTicketReplyResponse.
     */
    @FormUrlEncoded
    @POST("support/support_ticket_reply_submit.php")
    suspend fun submitSupportTicketReply(
        @Field("user_id") userId: Int,
        @Field("ticket_id") ticketId: Int,
        @Field("reply_body") replyBody: String,
        @Field("language") language: String,
        @Field("attachment_1") attachment1: String,
        @Field("attachment_2") attachment2: String,
        @Field("attachment_3") attachment3: String,
        @Field("attachment_4") attachment4: String,
        @Field("attachment_5") attachment5: String,
        @Field("attachment_6") attachment6: String,
        @Field("attachment_7") attachment7: String,
        @Field("attachment_8") attachment8: String,
        @Field("attachment_9") attachment9: String,
        @Field("attachment_10") attachment10: String,
        @Field("token") token: String
    ): SupportTicketReplyResponse

    /**
     * Closes a ticket without sending a language field, and reuses SupportTicketResponse as its
     * result type.
     */
    @FormUrlEncoded
    @POST("support/support_ticket_close.php")
    suspend fun supportTicketClose(
        @Field("user_id") userId: Int,
        @Field("ticket_id") ticketId: Int,
        @Field("token") token: String
    ): SupportTicketResponse

    //Community Moderation
    @FormUrlEncoded
    @POST("users/administration/action_ban_user.php")
    suspend fun adminBanUser(
        @Field("user_id") userId: Int,
        @Field("action") action: String,
        @Field("action_by") actionBy: Int,
        @Field("length") length: String,
        @Field("note") note: String,
        @Field("token") token: String
    ): UserResponse

    /**
     * The Kotlin parameters ticket and ticketId are sent as the topic and topic_id fields, and
     * actionBy is sent as action_by. Like adminBanUser above, this call decodes a UserResponse.
     */
    @FormUrlEncoded
    @POST("users/administration/action_delete_content.php")
    suspend fun adminDeleteUserContent(
        @Field("topic") ticket: Int,
        @Field("topic_id") ticketId: Int,
        @Field("action_by") actionBy: Int,
        @Field("note") note: String,
        @Field("token") token: String
    ): UserResponse

    /**
     * Uses the same topic and topic_id mapping as the delete call, and adds new_body and original,
     * both sent exactly as given.
     */
    @FormUrlEncoded
    @POST("users/administration/action_edit_content.php")
    suspend fun adminEditUserContent(
        @Field("topic") ticket: Int,
        @Field("topic_id") ticketId: Int,
        @Field("action_by") actionBy: Int,
        @Field("new_body") newBody: String,
        @Field("original") original: String,
        @Field("token") token: String
    ): UserResponse

    /**
     * Sends action, action_by and note for user_id in the same way as adminBanUser, but without a
     * length field, and returns a UserResponse.
     */
    @FormUrlEncoded
    @POST("users/administration/action_blue_verify_user.php")
    suspend fun adminBlueVerifyUser(
        @Field("user_id") userId: Int,
        @Field("action") action: String,
        @Field("action_by") actionBy: Int,
        @Field("note") note: String,
        @Field("token") token: String
    ): UserResponse
}
