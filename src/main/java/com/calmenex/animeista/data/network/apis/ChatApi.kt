/*
 * Declares the chat HTTP endpoints as a Retrofit service interface. Each suspend method maps to
 * one POST on a path under chats/, and Retrofit generates the implementation that builds the
 * request and decodes the reply into the declared response model. Most methods send a form-encoded
 * body whose keys come from the @Field names, while the icon, wallpaper and media-message uploads
 * send multipart bodies. Every call sends a user_id and a token field, and several load methods
 * default the token to a fixed literal when the caller leaves it out. The interface holds no
 * state, so calls are independent of each other and can run from separate coroutines.
 */
package com.calmenex.animeista.data.network.apis

import com.calmenex.animeista.data.models.ChatContactResponse
import com.calmenex.animeista.data.models.ChatContactsResponse
import com.calmenex.animeista.data.models.ChatGroupJoinRequestsResponse
import com.calmenex.animeista.data.models.ChatGroupResponse
import com.calmenex.animeista.data.models.ChatGroupsResponse
import com.calmenex.animeista.data.models.ChatMessageResponse
import com.calmenex.animeista.data.models.ChatMessagesResponse
import com.calmenex.animeista.data.models.MessageReactionStatsResponse
import com.calmenex.animeista.data.models.MessageReactionsResponse
import com.calmenex.animeista.data.models.UsersResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Instances come from Retrofit.create. Relative paths such as chats/add_contact.php resolve
 * against the base URL, so that URL must end with a slash for chats/ to be appended rather than
 * replace its last segment. Because every method is suspend, a non-2xx status is thrown as
 * HttpException and a transport failure as IOException; neither is returned inside the response
 * model.
 */
interface ChatApi {

    /**
     * Retrofit URL-encodes each argument as key=value. For userId 5 and contactId 9 the body
     * starts user_id=5&contact_id=9&token=… and the reply is decoded into ChatContactResponse by
     * the converter the Retrofit instance was built with.
     */
    @FormUrlEncoded
    @POST("chats/accept_message_request.php")
    suspend fun acceptMessageRequest(@Field("user_id")userId : Int,
                                     @Field("contact_id")contactId : Int,
                                     @Field("token")token:String): ChatContactResponse

    /**
     * The other user goes under contact_user_id, a different key from the contact_id that the
     * other contact calls send, so callers must pass the value this key expects.
     */
    @FormUrlEncoded
    @POST("chats/add_contact.php")
    suspend fun addContact(@Field("user_id")userId : Int,
                           @Field("contact_user_id")contactUserId : Int,
                           @Field("token")token:String): ChatContactResponse

    @FormUrlEncoded
    @POST("chats/add_group_member.php")
    suspend fun addGroupMember(@Field("user_id")userId : Int,
                               @Field("group_id")groupId : Int,
                               @Field("member_id")memberId : Int,
                               @Field("token")token:String): ChatGroupResponse

    /**
     * No value for the setting is sent, only the ids and the token, so the request itself does not
     * say which notification state to set; changeContactPinnedSettings below has the same shape.
     */
    @FormUrlEncoded
    @POST("chats/settings_contact_update_notifications.php")
    suspend fun changeContactNotificationSettings(@Field("user_id")userId : Int,
                                                  @Field("contact_id")contactId : Int,
                                                  @Field("token")token:String): ChatContactResponse

    @FormUrlEncoded
    @POST("chats/settings_contact_update_pinned.php")
    suspend fun changeContactPinnedSettings(@Field("user_id")userId : Int,
                                            @Field("contact_id")contactId : Int,
                                            @Field("token")token:String): ChatContactResponse

    /**
     * status is sent as a plain integer field, and nothing here limits which values are allowed.
     */
    @FormUrlEncoded
    @POST("chats/change_contact_status.php")
    suspend fun changeContactStatus(@Field("user_id")userId : Int,
                                    @Field("contact_id")contactId : Int,
                                    @Field("status")status : Int,
                                    @Field("token")token:String): ChatContactResponse

    /**
     * In a multipart body the named Int and String parts are turned into bodies by Retrofit's
     * request-body converter, so how token is written depends on that converter. icon is added as
     * a raw part that carries its own name and filename, and Retrofit skips it when it is null,
     * leaving only the id and token parts.
     */
    @Multipart
    @POST("chats/change_group_icon.php")
    suspend fun changeGroupIcon(@Part("user_id")userId : Int,
                                @Part("group_id")groupId : Int,
                                @Part icon: MultipartBody.Part?,
                                @Part("token")token:String): ChatGroupResponse

    @FormUrlEncoded
    @POST("chats/change_group_language.php")
    suspend fun changeGroupLanguage(@Field("user_id")userId : Int,
                                    @Field("group_id")groupId : Int,
                                    @Field("language")language : String,
                                    @Field("token")token:String): ChatGroupResponse

    /**
     * member_id names the member whose membership changes, separate from user_id; membership is a
     * bare Int whose range is not checked here.
     */
    @FormUrlEncoded
    @POST("chats/change_group_membership.php")
    suspend fun changeGroupMembership(@Field("user_id")userId : Int,
                                      @Field("group_id")groupId : Int,
                                      @Field("member_id")memberId : Int,
                                      @Field("membership")membership : Int,
                                      @Field("token")token:String): ChatGroupResponse

    /**
     * Like the contact settings calls, this sends no target value; changeGroupPinnedSettings below
     * follows the same pattern.
     */
    @FormUrlEncoded
    @POST("chats/settings_group_update_notifications.php")
    suspend fun changeGroupNotificationSettings(@Field("user_id")userId : Int,
                                                @Field("group_id")groupId : Int,
                                                @Field("token")token:String): ChatGroupResponse

    @FormUrlEncoded
    @POST("chats/settings_group_update_pinned.php")
    suspend fun changeGroupPinnedSettings(@Field("user_id")userId : Int,
                                          @Field("group_id")groupId : Int,
                                          @Field("token")token:String): ChatGroupResponse

    @FormUrlEncoded
    @POST("chats/change_group_status.php")
    suspend fun changeGroupStatus(@Field("user_id")userId : Int,
                                  @Field("group_id")groupId : Int,
                                  @Field("status")status : Int,
                                  @Field("token")token:String): ChatGroupResponse

    /**
     * type is sent as text, unlike the integer status codes used by changeGroupStatus, so callers
     * pass the string form directly.
     */
    @FormUrlEncoded
    @POST("chats/change_group_type.php")
    suspend fun changeGroupType(@Field("user_id")userId : Int,
                                @Field("group_id")groupId : Int,
                                @Field("type")type : String,
                                @Field("token")token:String): ChatGroupResponse

    /**
     * Has the same multipart layout as changeGroupIcon, and a null wallpaper likewise drops the
     * file part. Removing a wallpaper uses the form-encoded deleteGroupWallpaper instead.
     */
    @Multipart
    @POST("chats/change_group_wallpaper.php")
    suspend fun changeGroupWallpaper(@Part("user_id")userId : Int,
                                     @Part("group_id")groupId : Int,
                                     @Part wallpaper: MultipartBody.Part?,
                                     @Part("token")token:String): ChatGroupResponse

    @FormUrlEncoded
    @POST("chats/change_message_status.php")
    suspend fun changeMessageStatus(@Field("user_id")userId : Int,
                                    @Field("message_id")messageId : Int,
                                    @Field("status")status : Int,
                                    @Field("token")token:String): ChatMessageResponse

    /**
     * members_ids is a single String field, so the member ids must already be joined into one text
     * value before the call; Retrofit sends it as one key.
     */
    @FormUrlEncoded
    @POST("chats/create_group.php")
    suspend fun createGroup(@Field("user_id")userId : Int,
                            @Field("group_name")groupName : String,
                            @Field("group_intro")groupIntro : String,
                            @Field("members_ids")membersIds : String,
                            @Field("token")token:String): ChatGroupResponse

    /**
     * Every field is sent on each call, including the gif, sticker and reply_to_message_id fields,
     * so a plain text message still has to supply values for them. recipient_id is read together
     * with recipient_type, and client_id is a caller-chosen string sent with the message.
     */
    @FormUrlEncoded
    @POST("chats/create_message.php")
    suspend fun createMessage(@Field("client_id")clientId : String,
                              @Field("user_id")userId : Int,
                              @Field("recipient_id")recipientId : Int,
                              @Field("recipient_type")recipientType : Int,
                              @Field("body")body : String,
                              @Field("type")type : Int,
                              @Field("gif_id")gifId : String,
                              @Field("gif_preview_id")gifPreviewId : String,
                              @Field("gif_source")gifSource : String,
                              @Field("sticker_id")stickerId : Int,
                              @Field("reply_to_message_id")replyToMessageId : Int,
                              @Field("token")token:String): ChatMessageResponse

    /**
     * Retrofit adds each element of photos as its own part in list order, and skips the whole
     * parameter when the list is null. The text fields pass through the converter as in the other
     * multipart calls.
     */
    @Multipart
    @POST("chats/create_message_photos.php")
    suspend fun createMessagePhotos(@Part("client_id")clientId : String,
                                    @Part("user_id")userId : Int,
                                    @Part("recipient_id")recipientId : Int,
                                    @Part("recipient_type")recipientType : Int,
                                    @Part("body")body : String,
                                    @Part("type")type : Int,
                                    @Part("reply_to_message_id")replyToMessageId : Int,
                                    @Part photos: MutableList<MultipartBody.Part>?,
                                    @Part("token")token:String): ChatMessageResponse

    /**
     * video and thumbnail are separate raw parts, each skipped if null. video_duration is sent as
     * its own converted part, so it still goes out when no video part is present.
     */
    @Multipart
    @POST("chats/create_message_videos.php")
    suspend fun createMessageVideos(@Part("client_id")clientId : String,
                                    @Part("user_id")userId : Int,
                                    @Part("recipient_id")recipientId : Int,
                                    @Part("recipient_type")recipientType : Int,
                                    @Part("body")body : String,
                                    @Part("type")type : Int,
                                    @Part("reply_to_message_id")replyToMessageId : Int,
                                    @Part video: MultipartBody.Part?,
                                    @Part thumbnail: MultipartBody.Part?,
                                    @Part("video_duration")videoDuration : Int,
                                    @Part("token")token:String): ChatMessageResponse

    /**
     * Follows the same pattern as createMessageVideos with a single file part: voiceNote is
     * skipped when null, while voice_note_duration is always sent.
     */
    @Multipart
    @POST("chats/create_message_voice_note.php")
    suspend fun createMessageVoiceNote(@Part("client_id")clientId : String,
                                       @Part("user_id")userId : Int,
                                       @Part("recipient_id")recipientId : Int,
                                       @Part("recipient_type")recipientType : Int,
                                       @Part("body")body : String,
                                       @Part("type")type : Int,
                                       @Part("reply_to_message_id")replyToMessageId : Int,
                                       @Part voiceNote: MultipartBody.Part?,
                                       @Part("voice_note_duration")voiceNoteDuration : Int,
                                       @Part("token")token:String): ChatMessageResponse

    /**
     * Sends one message_id per request, so removing several messages takes one call each.
     */
    @FormUrlEncoded
    @POST("chats/delete_group_messages.php")
    suspend fun deleteGroupMessages(@Field("user_id")userId : Int,
                                    @Field("group_id")groupId : Int,
                                    @Field("message_id")messageId : Int,
                                    @Field("token")token:String): ChatGroupResponse

    @FormUrlEncoded
    @POST("chats/delete_group_wallpaper.php")
    suspend fun deleteGroupWallpaper(@Field("user_id")userId : Int,
                                     @Field("group_id")groupId : Int,
                                     @Field("token")token:String): ChatGroupResponse

    /**
     * is_admin_edit is an Int rather than a Boolean, so callers encode the flag as a number
     * themselves.
     */
    @FormUrlEncoded
    @POST("chats/edit_group.php")
    suspend fun editGroup(@Field("user_id")userId : Int,
                          @Field("group_id")groupId : Int,
                          @Field("group_name")groupName : String,
                          @Field("group_intro")groupIntro : String,
                          @Field("is_admin_edit")isAdminEdit : Int,
                          @Field("token")token:String): ChatGroupResponse

    @FormUrlEncoded
    @POST("chats/edit_message.php")
    suspend fun editMessage(@Field("user_id")userId : Int,
                            @Field("message_id")messageId : Int,
                            @Field("body")body : String,
                            @Field("token")token:String): ChatMessageResponse

    /**
     * Sends only the user and group ids; exitGroup and joinGroupRequest share this minimal form.
     */
    @FormUrlEncoded
    @POST("chats/exit_group.php")
    suspend fun exitGroup(@Field("user_id")userId : Int,
                          @Field("group_id")groupId : Int,
                          @Field("token")token:String): ChatGroupResponse

    @FormUrlEncoded
    @POST("chats/join_group_request.php")
    suspend fun joinGroupRequest(@Field("user_id")userId : Int,
                                 @Field("group_id")groupId : Int,
                                 @Field("token")token:String): ChatGroupResponse

    /**
     * member_id names the user whose request is being answered, and response is an integer chosen
     * by the caller that is sent without any check.
     */
    @FormUrlEncoded
    @POST("chats/join_group_request_response.php")
    suspend fun joinGroupRequestResponse(@Field("user_id")userId : Int,
                                         @Field("group_id")groupId : Int,
                                         @Field("member_id")memberId : Int,
                                         @Field("response")response : Int,
                                         @Field("token")token:String): ChatGroupResponse

    /**
     * Kotlin fills the default token at the call site through the generated default-argument path,
     * so Retrofit always receives a value and sends it like any other field.
     */
    @FormUrlEncoded
    @POST("chats/load_contact.php")
    suspend fun loadContact(@Field("user_id") userId : Int,
                            @Field("contact_id") contactId : Int,
                            @Field("token") token:String = "YOUR_API_TOKEN"): ChatContactResponse

    /**
     * position and page_size are passed through unchanged, and nothing here checks that page_size
     * is positive or position non-negative. load_type is an Int here but a String in loadGroups.
     */
    @FormUrlEncoded
    @POST("chats/load_contacts.php")
    suspend fun loadContacts(@Field("user_id") userId : Int,
                             @Field("load_type") loadType : Int,
                             @Field("language") language : String,
                             @Field("community_language") communityLanguage : String,
                             @Field("position") position : Int,
                             @Field("page_size") pageSize : Int,
                             @Field("token") token:String = "YOUR_API_TOKEN"): ChatContactsResponse

    @FormUrlEncoded
    @POST("chats/load_group.php")
    suspend fun loadGroup(@Field("user_id") userId : Int,
                          @Field("group_id") groupId : Int,
                          @Field("token") token:String = "YOUR_API_TOKEN"): ChatGroupResponse

    /**
     * Takes no group_id, unlike loadGroupMembers, and has no default token, so every call site
     * must supply one.
     */
    @FormUrlEncoded
    @POST("chats/load_group_join_requests.php")
    suspend fun loadGroupJoinRequest(@Field("user_id") userId : Int,
                                     @Field("position") position : Int,
                                     @Field("page_size") pageSize : Int,
                                     @Field("token") token:String): ChatGroupJoinRequestsResponse

    @FormUrlEncoded
    @POST("chats/load_group_members.php")
    suspend fun loadGroupMembers(@Field("user_id") userId : Int,
                                 @Field("group_id") groupId : Int,
                                 @Field("position") position : Int,
                                 @Field("page_size") pageSize : Int,
                                 @Field("token") token:String = "YOUR_API_TOKEN"): UsersResponse

    /**
     * search_term is a String with no default, so a caller that does not search must still pass a
     * value.
     */
    @FormUrlEncoded
    @POST("chats/load_groups.php")
    suspend fun loadGroups(@Field("user_id") userId : Int,
                           @Field("load_type") loadType : String,
                           @Field("search_term") searchTerm : String,
                           @Field("language") language : String,
                           @Field("community_language") communityLanguage : String,
                           @Field("position") position : Int,
                           @Field("page_size") pageSize : Int,
                           @Field("token") token:String = "YOUR_API_TOKEN"): ChatGroupsResponse

    /**
     * Unlike most load methods, this one has no default token.
     */
    @FormUrlEncoded
    @POST("chats/load_message.php")
    suspend fun loadMessage(@Field("user_id") userId : Int,
                            @Field("message_id") messageId : Int,
                            @Field("token") token:String): ChatMessageResponse

    /**
     * emoji is sent with the paging fields, so one reaction list is requested per emoji value;
     * loadMessageReactionsStats below takes no paging fields at all.
     */
    @FormUrlEncoded
    @POST("chats/load_message_reactions.php")
    suspend fun loadMessageReactions(@Field("user_id") userId : Int,
                                     @Field("message_id") messageId : Int,
                                     @Field("emoji") emoji : String,
                                     @Field("position") position : Int,
                                     @Field("page_size") pageSize : Int,
                                     @Field("token") token:String = "YOUR_API_TOKEN"): MessageReactionsResponse

    @FormUrlEncoded
    @POST("chats/load_message_reactions_stats.php")
    suspend fun loadMessageReactionsStats(@Field("user_id") userId : Int,
                                          @Field("message_id") messageId : Int,
                                          @Field("token") token:String = "YOUR_API_TOKEN"): MessageReactionStatsResponse

    /**
     * Uses the same recipient_id and recipient_type pair as createMessage, so a single method
     * serves every recipient kind the server accepts.
     */
    @FormUrlEncoded
    @POST("chats/load_messages.php")
    suspend fun loadMessages(@Field("user_id") userId : Int,
                             @Field("recipient_id") recipientId : Int,
                             @Field("recipient_type") recipientType : Int,
                             @Field("position") position : Int,
                             @Field("page_size") pageSize : Int,
                             @Field("token") token:String = "YOUR_API_TOKEN"): ChatMessagesResponse

    /**
     * is_in_chat is an Int flag. Unlike loadMessages, this call takes no position or page size, so
     * which messages come back is decided entirely by the server.
     */
    @FormUrlEncoded
    @POST("chats/load_messages_real_time.php")
    suspend fun loadMessagesRealTime(@Field("user_id") userId : Int,
                                     @Field("recipient_id") recipientId : Int,
                                     @Field("recipient_type") recipientType : Int,
                                     @Field("is_in_chat") isInChat : Int,
                                     @Field("token") token:String = "YOUR_API_TOKEN"): ChatMessagesResponse

    /**
     * The emoji string is sent as a form field, and the updated message is decoded as
     * ChatMessageResponse.
     */
    @FormUrlEncoded
    @POST("chats/message_react.php")
    suspend fun messageReact(@Field("user_id") userId : Int,
                             @Field("message_id") messageId : Int,
                             @Field("emoji") emoji : String,
                             @Field("token") token:String): ChatMessageResponse

    /**
     * recipient_id and recipient_user_id are sent as separate keys, and the reply is decoded as
     * ChatGroupResponse rather than a message model.
     */
    @FormUrlEncoded
    @POST("chats/message_typing_observe.php")
    suspend fun messageTypingObserve(@Field("user_id") userId : Int,
                                     @Field("recipient_id") recipientId : Int,
                                     @Field("recipient_type") recipientType : Int,
                                     @Field("recipient_user_id") recipientUserId : Int,
                                     @Field("token") token:String): ChatGroupResponse

    /**
     * The first argument is sent as admin_id and the second as user_id. Both are Int, so swapping
     * them still compiles but silently changes which id goes under which key.
     */
    @FormUrlEncoded
    @POST("chats/remove_group_member.php")
    suspend fun removeGroupMember(@Field("admin_id") adminId : Int,
                                  @Field("user_id") userId : Int,
                                  @Field("group_id") groupId : Int,
                                  @Field("token") token:String): ChatGroupResponse

    /**
     * The Kotlin parameter blockedTypes is sent under block_types as a single String, so whatever
     * block types apply must arrive as one text value. contact_id is sent alongside blocked_id.
     */
    @FormUrlEncoded
    @POST("chats/block_contact.php")
    suspend fun userBlockContact(@Field("user_id") userId : Int,
                                 @Field("blocked_id") blockedId : Int,
                                 @Field("block_types") blockedTypes : String,
                                 @Field("contact_id") contactId : Int,
                                 @Field("token") token:String): ChatContactResponse


}
