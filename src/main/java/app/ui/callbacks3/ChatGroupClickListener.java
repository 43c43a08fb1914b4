/*
 * Maps clicks on the chat groups screen to actions by a fixed type code: 0 and 2 reload the
 * fragment, 1 retries the invitation list, 3 and 4 open the join requests and join invitations
 * screens, and any other code shows the language picker sheet.
 */
package app.ui.callbacks3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.paging.PagingAdapter;
import app.ui.LanguageSelectSheet;

import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity;
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity;

public final class ChatGroupClickListener implements View.OnClickListener {
    public final int type;
    public final ChatGroupsFragment fragment;

    public ChatGroupClickListener(ChatGroupsFragment chatGroupsFragment, int type) {
        this.type = type;
        this.fragment = chatGroupsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.reload();
                return;
            case 1:
                // The adapter may not exist yet; when it is null the retry click does nothing.
                PagingAdapter pagingAdapter = this.fragment.invitationAdapter;
                if (pagingAdapter != null) {
                    pagingAdapter.retry();
                    return;
                }
                return;
            case 2:
                this.fragment.reload();
                return;
            case 3:
                ChatGroupsFragment chatGroupsFragment = this.fragment;
                chatGroupsFragment.startActivity(new Intent(chatGroupsFragment.requireContext(), ChatGroupsJoinRequestsActivity.class), null);
                return;
            case 4:
                ChatGroupsFragment chatGroupsFragment2 = this.fragment;
                chatGroupsFragment2.startActivity(new Intent(chatGroupsFragment2.requireContext(), ChatGroupJoinInvitationsActivity.class), null);
                return;
            default:
                LanguageSelectSheet languageSelectSheet = new LanguageSelectSheet();
                Bundle bundle = new Bundle();
                // Arguments are set before show so the sheet has them when it is created;
                // language_type 2 and a null current_language are passed as they are.
                bundle.putInt("language_type", 2);
                bundle.putString("current_language", null);
                languageSelectSheet.setArguments(bundle);
                // The tag names this sheet in the parent fragment manager, the same manager that
                // holds this fragment.
                languageSelectSheet.show(this.fragment.getParentFragmentManager(), "SelectLanguageBottomSheet");
                return;
        }
    }
}
