/*
 * Declares, as Retrofit annotations, the HTTP endpoints of the chat backend: contacts, one-to-one
 * and group messages, group administration, reactions, and notification or pin settings. Every
 * method issues a POST to a path under chats/, resolved against the Retrofit base URL. Every
 * method sends a user_id field and a token field along with its own arguments. Most calls send a
 * form-encoded body, and the five that upload media send multipart bodies instead. The trailing
 * Continuation parameter with an Object return is the shape of a Kotlin suspend function, so
 * Kotlin callers await each call and get the body parsed as the Continuation's type.
 */
package app.api2;

import app.model.ChatContactResponse;
import app.model.ChatContactsResponse;
import app.model.ChatGroupJoinInvitationsResponse;
import app.model.ChatGroupJoinRequestsResponse;
import app.model.ChatGroupResponse;
import app.model.ChatGroupsResponse;
import app.model.ChatMessageResponse;
import app.model.ChatMessagesResponse;
import app.model.MessageReactionStatsResponse;
import app.model.MessageReactionsResponse;
import app.model.UsersResponse;

import java.util.List;

import okhttp3.MultipartBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ChatApi {

    /**
     * Keyed by the user_id and contact_id pair. The reply is parsed as a ChatContactResponse, so
     * the caller gets contact data back rather than messages.
     */
    @POST("chats/clear_contact_chat.php")
    @FormUrlEncoded
    Object clearContactChat(@Field("user_id") int userID, @Field("contact_id") int contactUserID,
                                        @Field("token") String token, Continuation<? super ChatContactResponse> completion);

    /**
     * In the suspend form, Retrofit throws an HttpException for a non-2xx status instead of
     * returning a body, and network failures surface as IOException, so callers of any method here
     * must catch both.
     */
    @POST("chats/load_message.php")
    @FormUrlEncoded
    Object loadMessage(@Field("user_id") int userID, @Field("message_id") int messageID,
                                 @Field("token") String token, Continuation<? super ChatMessageResponse> completion);

    @POST("chats/change_group_language.php")
    @FormUrlEncoded
    Object changeGroupLanguage(@Field("user_id") int userID, @Field("group_id") int groupID,
                                         @Field("language") String language, @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * user_id and invited_user_id are separate keys of the same int type, so swapping the two
     * arguments still compiles but sends a different request. respondToGroupInvitation reuses the
     * same pair of keys.
     */
    @POST("chats/invite_group_member.php")
    @FormUrlEncoded
    Object inviteGroupMember(@Field("user_id") int userID, @Field("invited_user_id") int invitedUserID,
                                       @Field("group_id") int groupID, @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * load_type is an int here, whereas loadGroups sends its load_type as a String. position and
     * page_size page the result, as in every other list call in this interface. A null language or
     * community_language is omitted from the body rather than sent empty.
     */
    @POST("chats/load_contacts_v2.php")
    @FormUrlEncoded
    Object loadContacts(@Field("user_id") int userID, @Field("load_type") int loadType,
                                  @Field("language") String language, @Field("community_language") String communityLanguage, @Field("position") int position,
                                  @Field("page_size") int pageSize, @Field("token") String token, Continuation<? super ChatContactsResponse> completion);

    /**
     * Unlike loadMessages, this call sends no paging fields. recipient_id together with
     * recipient_type names the conversation, the same pair that loadMessages and all four
     * message-create calls send. is_in_chat is an int, not a boolean, so the caller picks its
     * encoding.
     */
    @POST("chats/load_messages_real_time.php")
    @FormUrlEncoded
    Object loadMessagesRealTime(@Field("user_id") int userID, @Field("recipient_id") int recipientID,
                                          @Field("recipient_type") int recipientType,
                                          @Field("is_in_chat") int isInChatScreen, @Field("token") String token,
                                          Continuation<? super ChatMessagesResponse> completion);

    /**
     * No new setting value is sent, only the ids and the token. The resulting state has to be read
     * from the returned ChatContactResponse. updateGroupNotifications, updateContactPinned and
     * updateGroupPinned follow the same pattern.
     */
    @POST("chats/settings_contact_update_notifications.php")
    @FormUrlEncoded
    Object updateContactNotifications(@Field("user_id") int userID, @Field("contact_id") int contactUserID,
                                                @Field("token") String token, Continuation<? super ChatContactResponse> completion);

    /**
     * This call is form-encoded, while changeGroupWallpaper is multipart, because no file travels
     * with it.
     */
    @POST("chats/delete_group_wallpaper.php")
    @FormUrlEncoded
    Object deleteGroupWallpaper(@Field("user_id") int userID, @Field("group_id") int groupID,
                                           @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * The contact key is contact_id here, as in most contact calls. addContact uses
     * contact_user_id instead, so the keys cannot be copied blindly between methods.
     */
    @POST("chats/accept_message_request.php")
    @FormUrlEncoded
    Object acceptMessageRequest(@Field("user_id") int userID, @Field("contact_id") int contactUserID,
                                          @Field("token") String token, Continuation<? super ChatContactResponse> completion);

    /**
     * Returns aggregate data as a MessageReactionStatsResponse. loadMessageReactions is the paged
     * call for the individual reactions behind it.
     */
    @POST("chats/load_message_reactions_stats.php")
    @FormUrlEncoded
    Object loadReactionStats(@Field("user_id") int userID, @Field("message_id") int messageID,
                                       @Field("token") String token, Continuation<? super MessageReactionStatsResponse> completion);

    // accept or deny a join request
    @POST("chats/join_group_request_response.php")
    @FormUrlEncoded
    Object respondToGroupJoinRequest(@Field("user_id") int userID, @Field("group_id") int groupID,
                                               @Field("member_id") int memberUserID, @Field("response") int response,
                                               @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * Named parts such as client_id and the int fields are turned into request bodies by the
     * converter that the Retrofit instance is built with. video and videoThumbnail are unnamed
     * MultipartBody.Part values, which carry their own form name and content type, so whoever
     * builds them sets the keys the endpoint sees. Retrofit skips a null part, so passing a null
     * thumbnail drops it from the body.
     */
    @POST("chats/create_message_videos.php")
    @Multipart
    Object createVideosMessage(@Part("client_id") String clientID, @Part("user_id") int userID,
                                         @Part("recipient_id") int recipientID, @Part("recipient_type") int recipientType,
                                         @Part("body") String messageBody, @Part("type") int messageType,
                                         @Part("reply_to_message_id") int replyToMessageID, @Part MultipartBody.Part video,
                                         @Part MultipartBody.Part videoThumbnail, @Part("video_duration") int videoDuration,
                                         @Part("token") String token, Continuation<? super ChatMessageResponse> completion);

    /**
     * position and page_size are plain ints passed straight through. Nothing here checks them, so
     * a zero or negative value reaches the endpoint as is.
     */
    @POST("chats/load_messages.php")
    @FormUrlEncoded
    Object loadMessages(@Field("user_id") int userID, @Field("recipient_id") int recipientID,
                                  @Field("recipient_type") int recipientType, @Field("position") int position,
                                  @Field("page_size") int pageSize, @Field("token") String token, Continuation<? super ChatMessagesResponse> completion);

    /**
     * Only one message_id is sent per request, so removing several messages takes one call each.
     */
    @POST("chats/delete_group_messages.php")
    @FormUrlEncoded
    Object deleteGroupMessages(@Field("user_id") int userID, @Field("group_id") int groupID,
                                         @Field("message_id") int messageID, @Field("token") String token,
                                         Continuation<? super ChatGroupResponse> completion);

    /**
     * members_ids is a single String, so the caller must join the member ids into one value before
     * the call. The interface fixes no format for it.
     */
    @POST("chats/create_group.php")
    @FormUrlEncoded
    Object createGroup(@Field("user_id") int userID, @Field("group_name") String groupName,
                                 @Field("group_intro") String groupIntro, @Field("members_ids") String membersIds,
                                 @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * wallpaper is an unnamed MultipartBody.Part, so its form key comes from how the part was
     * built and not from this declaration.
     */
    @POST("chats/change_group_wallpaper.php")
    @Multipart
    Object changeGroupWallpaper(@Part("user_id") int userID, @Part("group_id") int groupID,
                                          @Part MultipartBody.Part wallpaper, @Part("token") String token,
                                          Continuation<? super ChatGroupResponse> completion);

    /**
     * member_id names the member whose membership changes, separate from user_id. membership is an
     * int whose values this interface does not define.
     */
    @POST("chats/change_group_membership.php")
    @FormUrlEncoded
    Object changeGroupMembership(@Field("user_id") int userID, @Field("group_id") int groupID,
                                           @Field("member_id") int memberID, @Field("membership") int membership,
                                           @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * The group counterpart of clearContactChat, keyed by group_id and parsed as a
     * ChatGroupResponse.
     */
    @POST("chats/clear_group_chat.php")
    @FormUrlEncoded
    Object clearGroupChat(@Field("user_id") int userID, @Field("group_id") int groupID,
                                    @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * Although it is a group call, the reply is parsed as a UsersResponse.
     */
    @POST("chats/load_group_members.php")
    @FormUrlEncoded
    Object loadGroupMembers(@Field("user_id") int userID, @Field("group_id") int groupID,
                                      @Field("position") int position, @Field("page_size") int pageSize,
                                      @Field("token") String token, Continuation<? super UsersResponse> completion);

    /**
     * Sends exactly the same three fields as requestJoinGroup, clearGroupChat and loadGroup, so
     * only the path tells these calls apart. Mixing them up still compiles.
     */
    @POST("chats/exit_group.php")
    @FormUrlEncoded
    Object exitGroup(@Field("user_id") int userID, @Field("group_id") int groupID,
                               @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    @POST("chats/join_group_request.php")
    @FormUrlEncoded
    Object requestJoinGroup(@Field("user_id") int userID, @Field("group_id") int groupID,
                                      @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * load_type is a String here, unlike the int load_type of loadContacts. search_term is passed
     * through unchanged, and a null value is omitted.
     */
    @POST("chats/load_groups.php")
    @FormUrlEncoded
    Object loadGroups(@Field("user_id") int userID, @Field("load_type") String fetchType,
                                @Field("search_term") String searchTerm, @Field("language") String language,
                                @Field("community_language") String communityLanguage, @Field("position") int position,
                                @Field("page_size") int pageSize, @Field("token") String token, Continuation<? super ChatGroupsResponse> completion);

    /**
     * The keys here are admin_id and user_id, whereas addGroupMember and changeGroupMembership use
     * user_id and member_id. Arguments must therefore be placed by these exact keys, not by habit
     * from the other member calls.
     */
    @POST("chats/remove_group_member.php")
    @FormUrlEncoded
    Object removeGroupMember(@Field("admin_id") int adminID, @Field("user_id") int userID,
                                       @Field("group_id") int groupID, @Field("token") String token,
                                       Continuation<? super ChatGroupResponse> completion);

    /**
     * status is an int, while changeGroupType sends its type as a String.
     */
    @POST("chats/change_group_status.php")
    @FormUrlEncoded
    Object changeGroupStatus(@Field("user_id") int userID, @Field("group_id") int groupID,
                                       @Field("status") int status, @Field("token") String token,
                                       Continuation<? super ChatGroupResponse> completion);

    // ==================================CHAT-UTILS-START===============================================
    @POST("chats/message_typing_observe.php")
    @FormUrlEncoded
    Object observeMessageTyping(@Field("user_id") int userID, @Field("recipient_id") int recipientID,
                                          @Field("recipient_type") int recipientType,
                                          @Field("recipient_user_id") int recipientUserID, @Field("token") String token,
                                          Continuation<? super ChatGroupResponse> completion);

    /**
     * emoji goes out as a String. loadMessageReactions sends the same key to filter its list.
     */
    @POST("chats/message_react.php")
    @FormUrlEncoded
    Object reactToMessage(@Field("user_id") int userID, @Field("message_id") int messageID,
                                    @Field("emoji") String emojiChoice, @Field("token") String token,
                                    Continuation<? super ChatMessageResponse> completion);

    /**
     * Retrofit adds each element of images as its own part. An empty list adds no image parts, but
     * the other fields are still sent.
     */
    @POST("chats/create_message_photos.php")
    @Multipart
    Object createPhotosMessage(@Part("client_id") String clientID, @Part("user_id") int userID,
                                         @Part("recipient_id") int recipientID, @Part("recipient_type") int recipientType,
                                         @Part("body") String messageBody, @Part("type") int messageType,
                                         @Part("reply_to_message_id") int replyToMessageID, @Part List<MultipartBody.Part> images,
                                         @Part("token") String token, Continuation<? super ChatMessageResponse> completion);

    /**
     * A null gif_id, gif_preview_id or gif_source is left out of the body. sticker_id and
     * reply_to_message_id are ints, so some value always goes out for them, even for a message
     * without a sticker or a reply.
     */
    @POST("chats/create_message.php")
    @FormUrlEncoded
    Object createMessage(@Field("client_id") String clientID,
                                   @Field("user_id") int userID, @Field("recipient_id") int recipientID,
                                   @Field("recipient_type") int recipientType, @Field("body") String messageBody,
                                   @Field("type") int messageType, @Field("gif_id") String gifId,
                                   @Field("gif_preview_id") String gifPreviewId,
                                   @Field("gif_source") String gifSource,
                                   @Field("sticker_id") int stickerID,
                                   @Field("reply_to_message_id") int replyToMessageID,
                                   @Field("token") String token,
                                   Continuation<? super ChatMessageResponse> completion);

    /**
     * Sends the full new body text under the same body key that createMessage uses.
     */
    @POST("chats/edit_message.php")
    @FormUrlEncoded
    Object editMessage(@Field("user_id") int userID, @Field("message_id") int messageID,
                                 @Field("body") String messageBody, @Field("token") String token,
                                 Continuation<? super ChatMessageResponse> completion);

    /**
     * status is an int whose meaning this interface does not define. The updated message comes
     * back as a ChatMessageResponse.
     */
    @POST("chats/change_message_status.php")
    @FormUrlEncoded
    Object changeMessageStatus(@Field("user_id") int userID, @Field("message_id") int messageID,
                                         @Field("status") int status, @Field("token") String token,
                                         Continuation<? super ChatMessageResponse> completion);

    /**
     * emoji narrows the list. A null emoji omits the field, which sends a different request from
     * passing an empty string.
     */
    @POST("chats/load_message_reactions.php")
    @FormUrlEncoded
    Object loadMessageReactions(@Field("user_id") int userID, @Field("message_id") int messageID,
                                          @Field("emoji") String emoji, @Field("position") int position,
                                          @Field("page_size") int pageSize, @Field("token") String token,
                                          Continuation<? super MessageReactionsResponse> completion);

    /**
     * voiceNote is an unnamed part like the video and photo parts. voice_note_duration is sent as
     * a bare int with no unit attached.
     */
    @POST("chats/create_message_voice_note.php")
    @Multipart
    Object createVoiceNoteMessage(@Part("client_id") String clientID, @Part("user_id") int userID,
                                            @Part("recipient_id") int recipientID,
                                            @Part("recipient_type") int recipientType,
                                            @Part("body") String messageBody, @Part("type") int messageType,
                                            @Part("reply_to_message_id") int replyToMessageID, @Part MultipartBody.Part voiceNote,
                                            @Part("voice_note_duration") int duration, @Part("token") String token,
                                            Continuation<? super ChatMessageResponse> completion);
    // ==================================CHAT-UTILS-END===============================================

    @POST("chats/add_group_member.php")
    @FormUrlEncoded
    Object addGroupMember(@Field("user_id") int userID, @Field("group_id") int groupID,
                                    @Field("member_id") int memberID, @Field("token") String token,
                                    Continuation<? super ChatGroupResponse> completion);

    /**
     * Sends only the ids and the token, so the new notification state has to be read from the
     * returned group.
     */
    @POST("chats/settings_group_update_notifications.php")
    @FormUrlEncoded
    Object updateGroupNotifications(@Field("user_id") int userID, @Field("group_id") int groupID,
                                              @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * Sends only the contact pair and the token, with no pinned value attached.
     */
    @POST("chats/settings_contact_update_pinned.php")
    @FormUrlEncoded
    Object updateContactPinned(@Field("user_id") int userID, @Field("contact_id") int contactUserID,
                                         @Field("token") String token, Continuation<? super ChatContactResponse> completion);

    /**
     * Takes no group_id, so the list is selected by user_id alone, plus paging.
     */
    @POST("chats/load_group_join_requests.php")
    @FormUrlEncoded
    Object loadGroupJoinRequests(@Field("user_id") int userID, @Field("position") int pagePosition,
                                           @Field("page_size") int pageSize, @Field("token") String token,
                                           Continuation<? super ChatGroupJoinRequestsResponse> completion);

    /**
     * The group form of updateContactPinned, with the same three-field shape.
     */
    @POST("chats/settings_group_update_pinned.php")
    @FormUrlEncoded
    Object updateGroupPinned(@Field("user_id") int userID, @Field("group_id") int groupID,
                                       @Field("token") String token, Continuation<? super ChatGroupResponse> completion);

    /**
     * Sends blocked_id and contact_id as two separate keys. block_types is one String, so several
     * types must be packed into it by the caller.
     */
    @POST("chats/block_contact.php")
    @FormUrlEncoded
    Object blockContact(@Field("user_id") int userID, @Field("blocked_id") int blockedUserID,
                                  @Field("block_types") String blockTypes, @Field("contact_id") int contactUserID,
                                  @Field("token") String token, Continuation<? super ChatContactResponse> completion);

    /**
     * groupIcon is an unnamed MultipartBody.Part, so its form key and content type come from how
     * the part was built.
     */
    @POST("chats/change_group_icon.php")
    @Multipart
    Object changeGroupIcon(@Part("user_id") int userID, @Part("group_id") int groupID,
                                     @Part MultipartBody.Part groupIcon, @Part("token") String token,
                                     Continuation<? super ChatGroupResponse> completion);

    /**
     * Like loadGroupJoinRequests, it is selected by user_id with paging and sends no group_id.
     */
    @POST("chats/load_group_join_invitations.php")
    @FormUrlEncoded
    Object loadGroupInvitations(@Field("user_id") int userID, @Field("position") int pagePosition,
                                          @Field("page_size") int pageSize, @Field("token") String token,
                                          Continuation<? super ChatGroupJoinInvitationsResponse> completion);

    /**
     * type is a String that is sent even when empty. Only a null value makes Retrofit drop the
     * field.
     */
    @POST("chats/change_group_type.php")
    @FormUrlEncoded
    Object changeGroupType(@Field("user_id") int userID, @Field("group_id") int groupID,
                                     @Field("type") String type, @Field("token") String token,
                                     Continuation<? super ChatGroupResponse> completion);

    /**
     * is_admin_edit is an int, so the caller chooses the encoding. The group name and intro are
     * sent again in full on every edit.
     */
    @POST("chats/edit_group.php")
    @FormUrlEncoded
    Object editGroup(@Field("user_id") int userID, @Field("group_id") int groupID,
                               @Field("group_name") String groupName, @Field("group_intro") String groupIntro,
                               @Field("is_admin_edit") int isAdminEdit, @Field("token") String token,
                               Continuation<? super ChatGroupResponse> completion);

    /**
     * Fetches a single group by group_id. The result has the same ChatGroupResponse type that most
     * group mutations return.
     */
    @POST("chats/load_group.php")
    @FormUrlEncoded
    Object loadGroup(@Field("user_id") int userID, @Field("group_id") int groupID, @Field("token") String token,
                               Continuation<? super ChatGroupResponse> completion);

    /**
     * The status field is an int, as in changeMessageStatus. The reply carries the updated
     * contact.
     */
    @POST("chats/change_contact_status_v2.php")
    @FormUrlEncoded
    Object changeContactStatus(@Field("user_id") int userID, @Field("contact_id") int contactUserID,
                                         @Field("status") int status, @Field("token") String token,
                                         Continuation<? super ChatContactResponse> completion);

    /**
     * Reads a single contact using the user_id and contact_id pair.
     */
    @POST("chats/load_contact.php")
    @FormUrlEncoded
    Object loadContact(@Field("user_id") int userID, @Field("contact_id") int contactUserID,
                                 @Field("token") String token, Continuation<? super ChatContactResponse> completion);

    /**
     * Uses contact_user_id as the key, unlike the contact_id key of the other contact calls.
     */
    @POST("chats/add_contact.php")
    @FormUrlEncoded
    Object addContact(@Field("user_id") int userID, @Field("contact_user_id") int contactUserID,
                                @Field("token") String token, Continuation<? super ChatContactResponse> completion);

    /**
     * response is an int, as in respondToGroupJoinRequest, and the keys match those of
     * inviteGroupMember.
     */
    @POST("chats/join_group_invitation_response.php")
    @FormUrlEncoded
    Object respondToGroupInvitation(@Field("user_id") int userID, @Field("invited_user_id") int invitedUserID,
                                              @Field("group_id") int groupID, @Field("response") int response,
                                              @Field("token") String token, Continuation<? super ChatGroupResponse> completion);
}
