/*
 * When invoked, sends one of two member requests to the activity's members view model and returns
 * Unit.INSTANCE. Variant 0 calls fetchMessagePage and any other value calls updateChatLabels. Both
 * paths build the same four inputs from current activity state at call time: the memberAdapter
 * user's mstaId, the groupId, the source user's mstaId and a credential string. Nothing is cached,
 * so changes to memberAdapter or groupId between invocations are picked up.
 */
package app.ui.callbacks;

import app.model.User;
import app.viewmodel.ChatViewModel;

import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatGroupMembersViewModelSupplier implements Function0 {
    // Selects which of the merged actions runs.
    public final int variant;
    public final ChatGroupMembersActivity activity;
    /**
     * User whose mstaId is sent as the third argument to fetchMessagePage and as the second
     * argument to updateChatLabels; it is dereferenced without a null check.
     */
    public final User source;

    public ChatGroupMembersViewModelSupplier(ChatGroupMembersActivity activity, User source, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        String password;
        switch (this.variant) {
            case 0:
                int i = ChatGroupMembersActivity.DEFAULT_GROUP_ID;
                ChatGroupMembersActivity chatGroupMembersActivity = this.activity;
                User user = this.source;
                ChatViewModel membersViewModel = chatGroupMembersActivity.getMembersViewModel();
                User user2 = chatGroupMembersActivity.memberAdapter;
                int i2 = 0;
                // A missing memberAdapter user falls back to id 0, and so does a null groupId just
                // below.
                int intValue = user2 != null ? user2.getMstaId() : 0;
                Integer num = chatGroupMembersActivity.groupId;
                if (num != null) {
                    i2 = num.intValue();
                }
                int mstaId = user.getMstaId();
                User user3 = chatGroupMembersActivity.memberAdapter;
                // Credential fallback chain: the memberAdapter user's password if both exist,
                // otherwise its googleUserId, otherwise an empty string. For example, a user with
                // a null password and google id "g" yields "g".
                if (user3 == null || (password = user3.getPassword()) == null) {
                    User user4 = chatGroupMembersActivity.memberAdapter;
                    String googleUserId2 = user4 != null ? user4.getGoogleUserId() : null;
                    if (googleUserId2 != null) {
                        password = googleUserId2;
                    } else {
                        password = "";
                    }
                }
                membersViewModel.fetchMessagePage(intValue, i2, mstaId, password);
                unit = Unit.INSTANCE;
                break;
            default:
                int i3 = ChatGroupMembersActivity.DEFAULT_GROUP_ID;
                ChatGroupMembersActivity chatGroupMembersActivity2 = this.activity;
                User user5 = this.source;
                ChatViewModel membersViewModel2 = chatGroupMembersActivity2.getMembersViewModel();
                User user6 = chatGroupMembersActivity2.memberAdapter;
                int i4 = 0;
                int intValue2 = user6 != null ? user6.getMstaId() : 0;
                int mstaId2 = user5.getMstaId();
                Integer num2 = chatGroupMembersActivity2.groupId;
                if (num2 != null) {
                    i4 = num2.intValue();
                }
                User user7 = chatGroupMembersActivity2.memberAdapter;
                if (user7 == null || (password = user7.getPassword()) == null) {
                    User user8 = chatGroupMembersActivity2.memberAdapter;
                    String googleUserId3 = user8 != null ? user8.getGoogleUserId() : null;
                    if (googleUserId3 != null) {
                        password = googleUserId3;
                    } else {
                        password = "";
                    }
                }
                // The argument order differs from fetchMessagePage: here the source mstaId comes
                // before the group id.
                membersViewModel2.updateChatLabels(intValue2, mstaId2, i4, password);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
