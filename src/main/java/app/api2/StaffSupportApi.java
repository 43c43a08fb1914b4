/*
 * Declares the Retrofit endpoints behind the support desk and staff tools. These cover submitting,
 * loading, claiming, replying to and changing the status of tickets. Staff moderation of accounts
 * and content, flagged words, membership applications, star withdrawals, logs and dashboard stats
 * are also here. Like the search and sticker interfaces, each method is a Kotlin suspend call
 * written with a trailing Continuation and yields the decoded response model. Most calls are
 * form-encoded POSTs; only the two ticket submissions are multipart so they can carry attachments.
 * Every request sends a token, but three content actions send no user_id and identify the acting
 * staff member only through action_by.
 */
package app.api2;

import app.model.DevicesResponse;
import app.model.DetailedUsersResponse;
import app.model.FlaggedWordResponse;
import app.model.FlaggedWordsResponse;
import app.model.MembershipApplicationResponse;
import app.model.MembershipApplicationsResponse;
import app.model.StaffLogListResponse;
import app.model.StaffStarsWithdrawalRequestResponse;
import app.model.StaffStarsWithdrawalRequestsResponse;
import app.model.StarTransactionLogListResponse;
import app.model.SupportDashboardStatsResponse;
import app.model.SupportTicketRepliesResponse;
import app.model.SupportTicketReplyResponse;
import app.model.SupportTicketResponse;
import app.model.SupportTicketsResponse;
import app.model.UserResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

import okhttp3.MultipartBody;

import kotlin.coroutines.Continuation;

/**
 * Ten methods decode into UserResponse, including content actions, report cancelling and blue
 * verification. Changing that model therefore affects every one of those moderation results.
 */
public interface StaffSupportApi {
    /**
     * Sends two separate int ids, user_id and owner_id, which is the same pair
     * searchDetailedDevices uses. Both are ints, so swapping them compiles and silently queries a
     * different account.
     */
    @POST("support/staff/load_user_profile.php")
    @FormUrlEncoded
    Object loadUserProfile(@Field("user_id") int userId,
                           @Field("owner_id") int ownerId,
                           @Field("token") String token,
                           Continuation<? super UserResponse> continuation);

    /**
     * No paging fields are sent, unlike most list loads here. The add and delete calls below
     * return the singular FlaggedWordResponse instead of this list model.
     */
    @POST("support/staff/load_flagged_words.php")
    @FormUrlEncoded
    Object loadFlaggedWords(@Field("user_id") int userId,
                            @Field("token") String token,
                            Continuation<? super FlaggedWordsResponse> continuation);

    /**
     * membership is a String filter. If it is null, Retrofit omits the field rather than sending
     * an empty value.
     */
    @POST("support/staff/load_membership_applications.php")
    @FormUrlEncoded
    Object loadMembershipApplications(@Field("user_id") int userId,
                                      @Field("membership") String membership,
                                      @Field("position") int position,
                                      @Field("page_size") int pageSize,
                                      @Field("token") String token,
                                      Continuation<? super MembershipApplicationsResponse> continuation);

    /**
     * action is a free String and action_by is a second int beside user_id. The two ids are
     * independent fields, and both must be supplied for every call.
     */
    @POST("support/staff/action_change_membership.php")
    @FormUrlEncoded
    Object actionChangeMembership(@Field("user_id") int userId,
                                  @Field("action") String action,
                                  @Field("action_by") int actionBy,
                                  @Field("membership") String membership,
                                  @Field("note") String note,
                                  @Field("token") String token,
                                  Continuation<? super UserResponse> continuation);

    /**
     * The decision is sent as an int response code for one request_id. The result uses the same
     * model as requestStarsWithdrawal and loadRecentStarsWithdrawalRequest.
     */
    @POST("support/staff/stars_withdrawal_request_response.php")
    @FormUrlEncoded
    Object respondStarsWithdrawalRequest(@Field("user_id") int userId,
                                         @Field("request_id") int requestId,
                                         @Field("response") int response,
                                         @Field("token") String token,
                                         Continuation<? super StaffStarsWithdrawalRequestResponse> continuation);

    /**
     * The two delete flags are ints, not booleans, so callers pass numeric values. Any null new_*
     * String is dropped from the body, which is different on the wire from passing an empty string
     * for that field.
     */
    @POST("support/staff/action_edit_account.php")
    @FormUrlEncoded
    Object actionEditAccount(@Field("user_id") int userId,
                             @Field("action") String action,
                             @Field("action_by") int actionBy,
                             @Field("delete_profile_picture") int deleteProfilePicture,
                             @Field("delete_profile_cover") int deleteProfileCover,
                             @Field("new_username") String newUsername,
                             @Field("new_display_name") String newDisplayName,
                             @Field("new_intro") String newIntro,
                             @Field("new_email") String newEmail,
                             @Field("new_location") String newLocation,
                             @Field("token") String token,
                             Continuation<? super UserResponse> continuation);

    /**
     * Mirrors respondStarsWithdrawalRequest: an id plus an int response. It decodes into the
     * singular application model rather than the paged list.
     */
    @POST("support/staff/membership_application_response.php")
    @FormUrlEncoded
    Object membershipApplicationResponse(@Field("user_id") int userId,
                                         @Field("application_id") int applicationId,
                                         @Field("response") int response,
                                         @Field("token") String token,
                                         Continuation<? super MembershipApplicationResponse> continuation);

    /**
     * intensity travels as a String, not a number, so its format is whatever the caller passes.
     */
    @POST("support/staff/flagged_word_add.php")
    @FormUrlEncoded
    Object addFlaggedWord(@Field("user_id") int userId,
                          @Field("word") String word,
                          @Field("intensity") String intensity,
                          @Field("token") String token,
                          Continuation<? super FlaggedWordResponse> continuation);

    /**
     * Takes no id or paging fields. The server picks which request to return, decoded into the
     * same model as the withdrawal response calls.
     */
    @POST("support/staff/load_recent_stars_withdrawal_request.php")
    @FormUrlEncoded
    Object loadRecentStarsWithdrawalRequest(@Field("user_id") int userId,
                                            @Field("token") String token,
                                            Continuation<? super StaffStarsWithdrawalRequestResponse> continuation);
    @Multipart
    @POST("support/submit_ticket_reply.php")
    Object submitTicketReply(@Part("user_id") int userId,
                             @Part("ticket_id") int ticketId,
                             @Part("reply_body") String replyBody,
                             @Part("language") String language,
                             @Part List<MultipartBody.Part> parts,
                             @Part("token") String token,
                             Continuation<? super SupportTicketReplyResponse> continuation);

    /**
     * Sends no user_id. The edited item is identified by the topic and topic_id pair, and the
     * staff member only by action_by. The original text is sent alongside new_body in the same
     * request.
     */
    @POST("support/staff/action_edit_content.php")
    @FormUrlEncoded
    Object actionEditContent(@Field("topic") int topic,
                             @Field("topic_id") int topicId,
                             @Field("action_by") int actionBy,
                             @Field("new_body") String newBody,
                             @Field("original") String original,
                             @Field("token") String token,
                             Continuation<? super UserResponse> continuation);

    /**
     * search_type is an int that selects how search_term is matched. The meaning of each value is
     * defined by the server, not here.
     */
    @POST("support/staff/search_detailed_users.php")
    @FormUrlEncoded
    Object searchDetailedUsers(@Field("user_id") int userId,
                               @Field("search_type") int searchType,
                               @Field("search_term") String searchTerm,
                               @Field("position") int position,
                               @Field("page_size") int pageSize,
                               @Field("token") String token,
                               Continuation<? super DetailedUsersResponse> continuation);

    /**
     * Paged list with no search term. It decodes into the same DetailedUsersResponse as
     * searchDetailedUsers.
     */
    @POST("support/staff/load_acct_marked_for_deletion.php")
    @FormUrlEncoded
    Object loadAccountMarkedForDeletion(@Field("user_id") int userId,
                                        @Field("position") int position,
                                        @Field("page_size") int pageSize,
                                        @Field("token") String token,
                                        Continuation<? super DetailedUsersResponse> continuation);

    /**
     * Lives under support/ rather than support/staff/. token comes before position and page_size
     * in the parameter list, unlike most methods, so positional callers must follow this order.
     */
    @POST("support/load_tickets.php")
    @FormUrlEncoded
    Object loadTickets(@Field("user_id") int userId,
                       @Field("status") int status,
                       @Field("load_type") int loadType,
                       @Field("language") String language,
                       @Field("token") String token,
                       @Field("position") int position,
                       @Field("page_size") int pageSize,
                       Continuation<? super SupportTicketsResponse> continuation);

    /**
     * marked is an int flag, not a boolean. It is sent together with the usual action and
     * action_by pair.
     */
    @POST("support/staff/action_mark_account_deletion.php")
    @FormUrlEncoded
    Object actionMarkAccountDeletion(@Field("user_id") int userId,
                                     @Field("action") String action,
                                     @Field("action_by") int actionBy,
                                     @Field("marked") int marked,
                                     @Field("token") String token,
                                     Continuation<? super UserResponse> continuation);

    /**
     * Like actionEditContent, it has no user_id. The content is addressed by topic and topic_id,
     * and the staff note goes with the request.
     */
    @POST("support/staff/action_delete_content.php")
    @FormUrlEncoded
    Object actionDeleteContent(@Field("topic") int topic,
                               @Field("topic_id") int topicId,
                               @Field("action_by") int actionBy,
                               @Field("note") String note,
                               @Field("token") String token,
                               Continuation<? super UserResponse> continuation);
    /**
     * Multipart like submitTicketReply, with the same rules for the unnamed attachment list and
     * for part order. It also sends the submitter's name and email as separate String parts.
     */
    @Multipart
    @POST("support/submit_ticket_v2.php")
    Object submitTicketV2(@Part("user_id") int userId,
                          @Part("user_name") String userName,
                          @Part("user_email") String userEmail,
                          @Part("ticket_type") String ticketType,
                          @Part("ticket_subject") String ticketSubject,
                          @Part("ticket_body") String ticketBody,
                          @Part("language") String language,
                          @Part List<MultipartBody.Part> parts,
                          @Part("token") String token,
                          Continuation<? super SupportTicketResponse> continuation);

    /**
     * The word is removed by its text alone, with no id, so the String must match exactly what was
     * added.
     */
    @POST("support/staff/flagged_word_delete.php")
    @FormUrlEncoded
    Object deleteFlaggedWord(@Field("user_id") int userId,
                             @Field("word") String word,
                             @Field("token") String token,
                             Continuation<? super FlaggedWordResponse> continuation);

    /**
     * Paged like loadTickets, with token again placed before position and page_size in the
     * parameter list.
     */
    @POST("support/load_ticket_replies.php")
    @FormUrlEncoded
    Object loadTicketReplies(@Field("user_id") int userId,
                             @Field("ticket_id") int ticketId,
                             @Field("language") String language,
                             @Field("token") String token,
                             @Field("position") int position,
                             @Field("page_size") int pageSize,
                             Continuation<? super SupportTicketRepliesResponse> continuation);

    /**
     * length is a String, not a count, so the duration's format is whatever the caller passes.
     */
    @POST("support/staff/action_ban_user.php")
    @FormUrlEncoded
    Object actionBanUser(@Field("user_id") int userId,
                         @Field("action") String action,
                         @Field("action_by") int actionBy,
                         @Field("length") String length,
                         @Field("note") String note,
                         @Field("token") String token,
                         Continuation<? super UserResponse> continuation);

    /**
     * status is an int, matching the int status filter of loadTickets. The updated ticket comes
     * back as the singular ticket model.
     */
    @POST("support/change_ticket_status.php")
    @FormUrlEncoded
    Object changeTicketStatus(@Field("user_id") int userId,
                              @Field("ticket_id") int ticketId,
                              @Field("status") int status,
                              @Field("token") String token,
                              Continuation<? super SupportTicketResponse> continuation);

    /**
     * Unlike the other content actions, this one sends user_id alongside the topic pair and has no
     * action_by.
     */
    @POST("support/staff/report_cancel.php")
    @FormUrlEncoded
    Object cancelReport(@Field("user_id") int userId,
                        @Field("topic") int topic,
                        @Field("topic_id") int topicId,
                        @Field("token") String token,
                        Continuation<? super UserResponse> continuation);

    /**
     * Addresses its target through the topic pair rather than a user id. It also sends an action
     * String and a note.
     */
    @POST("support/staff/action_blue_verify.php")
    @FormUrlEncoded
    Object actionBlueVerify(@Field("topic") int topic,
                            @Field("topic_id") int topicId,
                            @Field("action") String action,
                            @Field("action_by") int actionBy,
                            @Field("note") String note,
                            @Field("token") String token,
                            Continuation<? super UserResponse> continuation);

    /**
     * Same shape as loadStaffActivityLog: a String filter, an int sort_type, a search term, then
     * paging. Only the filter field name and the response model differ.
     */
    @POST("support/staff/load_stars_transactions_log.php")
    @FormUrlEncoded
    Object loadStarsTransactionsLog(@Field("user_id") int userId,
                                    @Field("transaction") String transaction,
                                    @Field("sort_type") int sortType,
                                    @Field("search_term") String searchTerm,
                                    @Field("position") int position,
                                    @Field("page_size") int pageSize,
                                    @Field("token") String token,
                                    Continuation<? super StarTransactionLogListResponse> continuation);

    /**
     * amount is an int, so fractional amounts cannot be requested through this call.
     */
    @POST("support/staff/request_stars_withdrawal.php")
    @FormUrlEncoded
    Object requestStarsWithdrawal(@Field("user_id") int userId,
                                  @Field("amount") int amount,
                                  @Field("note") String note,
                                  @Field("token") String token,
                                  Continuation<? super StaffStarsWithdrawalRequestResponse> continuation);

    /**
     * moderator_id is sent separately from user_id. The ticket is assigned to that id, which need
     * not be the caller's.
     */
    @POST("support/claim_ticket.php")
    @FormUrlEncoded
    Object claimTicket(@Field("user_id") int userId,
                       @Field("ticket_id") int ticketId,
                       @Field("moderator_id") int moderatorId,
                       @Field("token") String token,
                       Continuation<? super SupportTicketResponse> continuation);

    /**
     * Uses the same user_id and owner_id pair as loadUserProfile and returns the device list for
     * that owner.
     */
    @POST("support/staff/search_detailed_devices.php")
    @FormUrlEncoded
    Object searchDetailedDevices(@Field("user_id") int userId,
                                 @Field("owner_id") int ownerId,
                                 @Field("token") String token,
                                 Continuation<? super DevicesResponse> continuation);

    /**
     * Loads one ticket by ticket_id. Replies are fetched separately through loadTicketReplies.
     */
    @POST("support/load_ticket.php")
    @FormUrlEncoded
    Object loadTicket(@Field("user_id") int userId,
                      @Field("ticket_id") int ticketId,
                      @Field("token") String token,
                      Continuation<? super SupportTicketResponse> continuation);

    /**
     * The action String filters the log. Null filters and search terms are omitted from the body
     * by Retrofit.
     */
    @POST("support/staff/load_staff_activity_log.php")
    @FormUrlEncoded
    Object loadStaffActivityLog(@Field("user_id") int userId,
                                @Field("action") String action,
                                @Field("sort_type") int sortType,
                                @Field("search_term") String searchTerm,
                                @Field("position") int position,
                                @Field("page_size") int pageSize,
                                @Field("token") String token,
                                Continuation<? super StaffLogListResponse> continuation);

    /**
     * Paged list of pending requests. Its plural model differs from the singular one returned by
     * the respond and request calls.
     */
    @POST("support/staff/load_stars_withdrawal_requests.php")
    @FormUrlEncoded
    Object loadStarsWithdrawalRequests(@Field("user_id") int userId,
                                       @Field("position") int position,
                                       @Field("page_size") int pageSize,
                                       @Field("token") String token,
                                       Continuation<? super StaffStarsWithdrawalRequestsResponse> continuation);

    /**
     * Sends only the caller's identity and token; the stats take no filter or range parameters.
     */
    @POST("support/staff/load_dashboard_stats.php")
    @FormUrlEncoded
    Object loadDashboardStats(@Field("user_id") int userId,
                              @Field("token") String token,
                              Continuation<? super SupportDashboardStatsResponse> continuation);
}
