/*
 * Runs one of two ChatViewModel calls for a GroupOptionsFragment, about a target user given at
 * construction. Code 0 calls fetchMessagePage and any other code calls updateChatLabels. Both read
 * the current user, group id and token from the fragment at invoke time and return Unit.
 */
package app.ui;

import app.model.User;
import app.viewmodel.ChatViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterUpdateAction implements Function0 {
    public final int action;
    public final GroupOptionsFragment fragment;
    /**
     * The target user; its getMstaId() is called without a null check, so it must not be null.
     */
    public final User user;

    public FilterUpdateAction(GroupOptionsFragment groupOptionsFragment, User user, int action) {
        this.action = action;
        this.fragment = groupOptionsFragment;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                ChatViewModel viewModel = this.fragment.getViewModel();
                User currentUser = this.fragment.menuHelper;
                // groupValue starts at 0 and stays 0 when groupId is null.
                int groupValue = 0;
                int userId = currentUser != null ? currentUser.getMstaId() : 0;
                Integer groupId = this.fragment.groupId;
                if (groupId != null) {
                    groupValue = groupId;
                }
                int targetUserId = this.user.getMstaId();
                User tokenUser = this.fragment.menuHelper;
                String token;
                // Password first, then the Google user id, then an empty string when the fragment
                // has no user or neither value is set.
                if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                    User fallbackUser = this.fragment.menuHelper;
                    token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                    if (token == null) {
                        token = "";
                    }
                }
                // Arguments go in the order user, group, target.
                viewModel.fetchMessagePage(userId, groupValue, targetUserId, token);
                break;
            }
            default: {
                ChatViewModel viewModel = this.fragment.getViewModel();
                User currentUser = this.fragment.menuHelper;
                int groupValue = 0;
                int userId = currentUser != null ? currentUser.getMstaId() : 0;
                int targetUserId = this.user.getMstaId();
                Integer groupId = this.fragment.groupId;
                if (groupId != null) {
                    groupValue = groupId;
                }
                User tokenUser = this.fragment.menuHelper;
                String token;
                if (tokenUser == null || (token = tokenUser.getPassword()) == null) {
                    User fallbackUser = this.fragment.menuHelper;
                    token = fallbackUser != null ? fallbackUser.getGoogleUserId() : null;
                    if (token == null) {
                        token = "";
                    }
                }
                // The order differs from fetchMessagePage: user, target, group; swapping the two
                // would send the group id as the target.
                viewModel.updateChatLabels(userId, targetUserId, groupValue, token);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
