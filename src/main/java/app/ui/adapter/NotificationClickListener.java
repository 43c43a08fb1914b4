/*
 * Click handler for a notification row held by ConstraintLayoutHolderB. It acts on the
 * UserNotificationsActivity that the host adapter's EventDispatcher targets. Kind 0 opens a
 * NotificationOptionsSheet limited to that one notification. Any other kind first starts a request
 * through the profile view model's RemoteConfigStore with the session user's id, the notification
 * id and a credential. It then maps the notification's action and topic codes to an Intent for a
 * post, article, event or user profile screen. When no mapping matches, the activity is finished
 * instead.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.dispatch.EventDispatcher;
import app.model.UserNotification;
import app.viewmodel.EmptySuspendLambda;
import app.viewmodel.ProfileViewModel;
import app.sync.FetchEmitter;
import app.sync.RemoteConfigStore;
import app.model.User;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.NotificationOptionsSheet;
import com.calmenex.animeista.ui.activities.ArticleContentActivity;
import com.calmenex.animeista.ui.activities.EventOverviewActivity;
import com.calmenex.animeista.ui.activities.PostDetailsActivity;
import com.calmenex.animeista.ui.activities.UserNotificationsActivity;
import com.calmenex.animeista.ui.activities.UserProfileActivity;
import m1.FlowProducer;
import ul.CombinedFlow;
import ul.FlowKt;

public final class NotificationClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens the options sheet, any other value sends the request
     * and then navigates.
     */
    public final int kind;
    public final MultiViewAdapter3 host;
    public final ConstraintLayoutHolderB holder;
    public final UserNotification notification;

    public NotificationClickListener(MultiViewAdapter3 multiViewAdapter3, ConstraintLayoutHolderB constraintLayoutHolderB, UserNotification userNotification, int i) {
        this.kind = i;
        this.host = multiViewAdapter3;
        this.holder = constraintLayoutHolderB;
        this.notification = userNotification;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        // Stays 0 throughout; it is the fallback number for comment_id and post_id when an id is
        // null in the action 7 topic 10 branch and for comment_id in the action 1 topic 10 branch.
        int i = 0;
        switch (this.kind) {
            case 0:
                // The adapter's listener must be an EventDispatcher, and its target a
                // UserNotificationsActivity, or these casts throw ClassCastException.
                EventDispatcher eventDispatcher = (EventDispatcher) this.host.listener;
                ConstraintLayoutHolderB constraintLayoutHolderB = this.holder;
                UserNotification userNotification = this.notification;
                constraintLayoutHolderB.b();
                // getClass() on a null dispatcher throws NullPointerException here, before any
                // sheet is built.
                eventDispatcher.getClass();
                int id = userNotification.getId();
                NotificationOptionsSheet notificationOptionsSheet = new NotificationOptionsSheet();
                Bundle bundle = new Bundle();
                // The sheet gets the notification id and single_notification_mode set to true in
                // its arguments bundle.
                bundle.putInt("notification_id", id);
                bundle.putBoolean("single_notification_mode", true);
                notificationOptionsSheet.T(bundle);
                notificationOptionsSheet.c0(((UserNotificationsActivity) eventDispatcher.target).f(), "NotificationOptionsBottomSheet");
                return;
            default:
                EventDispatcher eventDispatcher2 = (EventDispatcher) this.host.listener;
                RecyclerView.ViewHolder baseViewHolder = this.holder;
                UserNotification userNotification2 = this.notification;
                baseViewHolder.b();
                eventDispatcher2.getClass();
                UserNotificationsActivity userNotificationsActivity = (UserNotificationsActivity) eventDispatcher2.target;
                int i2 = UserNotificationsActivity.NO_SELECTION;
                ProfileViewModel profileViewModel = (ProfileViewModel) userNotificationsActivity.viewModel.getValue();
                User user = userNotificationsActivity.session;
                // Without a session user, mstaId falls back to 0 for the request.
                int mstaId = user != null ? user.getMstaId() : 0;
                int id2 = userNotification2.getId();
                User user2 = userNotificationsActivity.session;
                String password;
                // The credential sent is the session password, else the session's Google user id,
                // else an empty string; with no session at all it ends up empty.
                if (user2 == null || (password = user2.getPassword()) == null) {
                    User user3 = userNotificationsActivity.session;
                    password = user3 != null ? user3.getGoogleUserId() : null;
                    if (password == null) {
                        password = "";
                    }
                }
                RemoteConfigStore remoteConfigStore = profileViewModel.repository;
                remoteConfigStore.getClass();
                // A flow built from a FetchEmitter, switched to the store's dispatcher and
                // combined with an EmptySuspendLambda, is passed with the view model's scope to
                // FlowKt.s; nothing below reads its result before choosing the Intent.
                FlowKt.s(new CombinedFlow(FlowKt.q(new FlowProducer(new FetchEmitter(remoteConfigStore, mstaId, id2, password, null, 3)), remoteConfigStore.dispatcher), new EmptySuspendLambda(3, null, 14)), ViewModelKt.getViewModelScope(profileViewModel));
                // Action codes from here on: 1, 2, 3 and 7 choose a screen by topic code, 4 and 10
                // open a user profile, 5, 6 and 9 open a post, and any other value, null included,
                // gives no Intent.
                Integer action = userNotification2.getAction();
                if (action == null || action.intValue() != 1) {
                    if (action == null || action.intValue() != 2) {
                        if (action == null || action.intValue() != 3) {
                            if (action == null || action.intValue() != 4) {
                                if (action == null || action.intValue() != 5) {
                                    // Action 6 opens the post whose id is topicId.
                                    if (action != null && action.intValue() == 6) {
                                        intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                                        Bundle bundle2 = new Bundle();
                                        // String.valueOf on a null Integer gives the text "null",
                                        // so wherever this form is used a missing topicId reaches
                                        // the screen as the string "null" rather than a null
                                        // extra.
                                        bundle2.putString("post_id", String.valueOf(userNotification2.getTopicId()));
                                        bundle2.putBoolean("is_from_in_app_notification", true);
                                        intent.putExtras(bundle2);
                                    } else if (action != null && action.intValue() == 7) {
                                        Integer topic = userNotification2.getTopic();
                                        if (topic != null && topic.intValue() == 9) {
                                            intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                                            Bundle bundle3 = new Bundle();
                                            bundle3.putString("post_id", String.valueOf(userNotification2.getTopicId()));
                                            bundle3.putBoolean("is_from_in_app_notification", true);
                                            intent.putExtras(bundle3);
                                        } else if (topic != null && topic.intValue() == 10) {
                                            intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                                            Bundle bundle4 = new Bundle();
                                            Integer topicId = userNotification2.getTopicId();
                                            // For topic 10, topicId names the comment and
                                            // topicSecondaryId the post, each defaulting to 0;
                                            // topicId 42 with topicSecondaryId 7 gives comment_id
                                            // 42 and post_id "7".
                                            bundle4.putInt("comment_id", topicId != null ? topicId.intValue() : i);
                                            Integer topicSecondaryId = userNotification2.getTopicSecondaryId();
                                            bundle4.putString("post_id", String.valueOf(topicSecondaryId != null ? topicSecondaryId.intValue() : i));
                                            bundle4.putBoolean("is_from_in_app_notification", true);
                                            intent.putExtras(bundle4);
                                        } else {
                                            intent = null;
                                        }
                                    } else if (action == null || action.intValue() != 9) {
                                        if (action == null || action.intValue() != 10) {
                                            intent = null;
                                        } else {
                                            Intent intent2 = new Intent(userNotificationsActivity, (Class<?>) UserProfileActivity.class);
                                            Bundle bundle5 = new Bundle();
                                            Integer topicId2 = userNotification2.getTopicId();
                                            // Here a null topicId puts a null user_id extra,
                                            // whereas the action 4 branch turns a null id into the
                                            // text "null".
                                            bundle5.putString("user_id", topicId2 != null ? String.valueOf(topicId2.intValue()) : null);
                                            bundle5.putBoolean("is_from_in_app_notification", true);
                                            intent2.putExtras(bundle5);
                                            intent = intent2;
                                        }
                                    } else {
                                        // Action 9, and action 5 below, put a null post_id when
                                        // topicId is null.
                                        intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                                        Bundle bundle6 = new Bundle();
                                        Integer topicId3 = userNotification2.getTopicId();
                                        bundle6.putString("post_id", topicId3 != null ? String.valueOf(topicId3.intValue()) : null);
                                        bundle6.putBoolean("is_from_in_app_notification", true);
                                        intent.putExtras(bundle6);
                                    }
                                } else {
                                    intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                                    Bundle bundle7 = new Bundle();
                                    Integer topicId4 = userNotification2.getTopicId();
                                    bundle7.putString("post_id", topicId4 != null ? String.valueOf(topicId4.intValue()) : null);
                                    bundle7.putBoolean("is_from_in_app_notification", true);
                                    intent.putExtras(bundle7);
                                }
                            } else {
                                // Action 4 opens the profile of the user whose id is topicId.
                                intent = new Intent(userNotificationsActivity, (Class<?>) UserProfileActivity.class);
                                Bundle bundle8 = new Bundle();
                                bundle8.putString("user_id", String.valueOf(userNotification2.getTopicId()));
                                bundle8.putBoolean("is_from_in_app_notification", true);
                                intent.putExtras(bundle8);
                            }
                        } else {
                            // Action 3 opens a post for both topic 9 and topic 10, taking post_id
                            // from topicId in each case and not from topicSecondaryId.
                            Integer topic2 = userNotification2.getTopic();
                            if (topic2 != null && topic2.intValue() == 9) {
                                intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                                Bundle bundle9 = new Bundle();
                                bundle9.putString("post_id", String.valueOf(userNotification2.getTopicId()));
                                bundle9.putBoolean("is_from_in_app_notification", true);
                                intent.putExtras(bundle9);
                            } else if (topic2 != null && topic2.intValue() == 10) {
                                intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                                Bundle bundle10 = new Bundle();
                                bundle10.putString("post_id", String.valueOf(userNotification2.getTopicId()));
                                bundle10.putBoolean("is_from_in_app_notification", true);
                                intent.putExtras(bundle10);
                            } else {
                                intent = null;
                            }
                        }
                    } else {
                        // For action 2, topic 9 opens a post, topic 3 an article and topic 16 an
                        // event, each keyed by topicId.
                        Integer topic3 = userNotification2.getTopic();
                        if (topic3 != null && topic3.intValue() == 9) {
                            intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                            Bundle bundle11 = new Bundle();
                            bundle11.putString("post_id", String.valueOf(userNotification2.getTopicId()));
                            bundle11.putBoolean("is_from_in_app_notification", true);
                            intent.putExtras(bundle11);
                        } else if (topic3 != null && topic3.intValue() == 3) {
                            intent = new Intent(userNotificationsActivity, (Class<?>) ArticleContentActivity.class);
                            Bundle bundle12 = new Bundle();
                            bundle12.putString("article_id", String.valueOf(userNotification2.getTopicId()));
                            bundle12.putBoolean("is_from_in_app_notification", true);
                            intent.putExtras(bundle12);
                        } else if (topic3 != null && topic3.intValue() == 16) {
                            intent = new Intent(userNotificationsActivity, (Class<?>) EventOverviewActivity.class);
                            Bundle bundle13 = new Bundle();
                            bundle13.putString("event_id", String.valueOf(userNotification2.getTopicId()));
                            bundle13.putBoolean("is_from_in_app_notification", true);
                            intent.putExtras(bundle13);
                        } else {
                            intent = null;
                        }
                    }
                } else {
                    // Action 1 handles the most topics: 9 opens a post, 10 and 11 open a comment
                    // within a post, and 16 opens an event.
                    Integer topic4 = userNotification2.getTopic();
                    if (topic4 != null && topic4.intValue() == 9) {
                        intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                        Bundle bundle14 = new Bundle();
                        bundle14.putString("post_id", String.valueOf(userNotification2.getTopicId()));
                        bundle14.putBoolean("is_from_in_app_notification", true);
                        intent.putExtras(bundle14);
                    } else if (topic4 != null && topic4.intValue() == 10) {
                        intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                        Bundle bundle15 = new Bundle();
                        Integer topicId5 = userNotification2.getTopicId();
                        bundle15.putInt("comment_id", topicId5 != null ? topicId5.intValue() : i);
                        // Here a null topicSecondaryId is not replaced by 0, so post_id becomes
                        // the text "null"; topic 11 below does substitute 0.
                        bundle15.putString("post_id", String.valueOf(userNotification2.getTopicSecondaryId()));
                        bundle15.putBoolean("is_from_in_app_notification", true);
                        intent.putExtras(bundle15);
                    } else if (topic4 != null && topic4.intValue() == 11) {
                        intent = new Intent(userNotificationsActivity, (Class<?>) PostDetailsActivity.class);
                        Bundle bundle16 = new Bundle();
                        Integer topicId6 = userNotification2.getTopicId();
                        // Topic 11 swaps each null id for 0, so topicId 5 with a null
                        // topicSecondaryId gives comment_id 5 and post_id "0".
                        bundle16.putInt("comment_id", topicId6 != null ? topicId6.intValue() : 0);
                        Integer topicSecondaryId2 = userNotification2.getTopicSecondaryId();
                        bundle16.putString("post_id", String.valueOf(topicSecondaryId2 != null ? topicSecondaryId2.intValue() : 0));
                        bundle16.putBoolean("is_from_in_app_notification", true);
                        intent.putExtras(bundle16);
                    } else if (topic4 != null && topic4.intValue() == 16) {
                        intent = new Intent(userNotificationsActivity, (Class<?>) EventOverviewActivity.class);
                        Bundle bundle17 = new Bundle();
                        bundle17.putString("event_id", String.valueOf(userNotification2.getTopicId()));
                        bundle17.putBoolean("is_from_in_app_notification", true);
                        intent.putExtras(bundle17);
                    } else {
                        intent = null;
                    }
                }
                // With an Intent, the chosen screen starts on top of the notifications activity,
                // which stays open beneath it; with none, that activity finishes.
                if (intent != null) {
                    userNotificationsActivity.startActivity(intent);
                    return;
                } else {
                    userNotificationsActivity.finish();
                    return;
                }
        }
    }
}
