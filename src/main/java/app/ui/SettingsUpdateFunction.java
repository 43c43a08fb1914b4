/*
 * Supplies deferred work for GroupMemberOptionsSheet as a Kotlin no-argument function, with the
 * branch fixed by kind. Kind 0 returns a ViewModelFactory built over a FavoriteRepository, which
 * is made from the app database and the service locator. The other kinds read the sheet's member,
 * memberRole and role, build an identifier string, and send one update through the sheet's
 * ChatViewModel, then return Unit. Kinds 2 and above first set the sheet's dismissedWithChange
 * flag; kind 1 leaves it alone.
 */
package app.ui;

import android.content.Context;

import com.calmenex.animeista.data.cache.AppDatabase;

import app.analytics.ViewModelFactory;
import app.api.ApiServices;
import app.measurement.RepositoryFactory;
import app.measurement.ServiceLocator;
import app.model.ChatGroup;
import app.model.User;
import app.sync.FavoriteRepository;
import app.viewmodel.ChatViewModel;

public final class SettingsUpdateFunction implements kotlin.jvm.functions.Function0
{
    // 0 builds the view model factory, the others send member updates.
    public final int kind;

    /**
     * The sheet is read on each invoke, so the member and role values are the ones current at call
     * time, not at construction.
     */
    public final GroupMemberOptionsSheet owner;

    public SettingsUpdateFunction(GroupMemberOptionsSheet groupMemberOptionsSheet, int i) {
        this.kind = i;
        this.owner = groupMemberOptionsSheet;
    }

    @Override
    public final Object invoke() {
        User member;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        GroupMemberOptionsSheet groupMemberOptionsSheet = this.owner;
        String str = "";
        switch (this.kind) {
            case 0:
                Context context = groupMemberOptionsSheet.Q();
                RepositoryFactory articleFactoryD = FavoriteRepository.articleFactoryD;
                AppDatabase database = AppDatabase.companion.getDatabase(context);
                kotlin.Lazy sessionLazy = ApiServices.sessionLazy;
                // A new FavoriteRepository and a new factory are built on every kind-0 call.
                FavoriteRepository favoriteRepository = articleFactoryD.build(database, ServiceLocator.get());
                return new ViewModelFactory(favoriteRepository, 4);
            case 1:
                ChatViewModel chatViewModel = groupMemberOptionsSheet.getMemberViewModel();
                User member2 = owner.member;
                // Each missing object gives id 0 instead of stopping the update, so the call is
                // made even when the sheet holds no member.
                int mstaId = member2 != null ? member2.getMstaId() : 0;
                User member3 = owner.memberRole;
                int mstaId2 = member3 != null ? member3.getMstaId() : 0;
                ChatGroup role = owner.role;
                int mstaId3 = role != null ? role.getMstaId() : 0;
                User member4 = owner.member;
                // The identifier prefers the member's getPassword, then getGoogleUserId, then the
                // empty string held in str, so the view model never gets null.
                String string = member4 != null ? member4.getPassword() : null;
                if (string == null) {
                    User member5 = owner.member;
                    string = member5 != null ? member5.getGoogleUserId() : null;
                    if (string == null) {
                        string = str;
                    }
                }
                // The id order here is member, memberRole, role, while the updateChatSettings
                // branches pass member, role, memberRole after the string; code moved between
                // branches must keep each order.
                chatViewModel.updateMessageStatus(mstaId, mstaId2, mstaId3, string);
                return unit;
            case 2:
                // The flag is set before the view model call, so it stays true even if that call
                // throws.
                groupMemberOptionsSheet.dismissedWithChange = true;
                ChatViewModel chatViewModel2 = groupMemberOptionsSheet.getMemberViewModel();
                User member6 = owner.member;
                int mstaId4 = member6 != null ? member6.getMstaId() : 0;
                ChatGroup role2 = owner.role;
                int mstaId5 = role2 != null ? role2.getMstaId() : 0;
                User member7 = owner.memberRole;
                int mstaId6 = member7 != null ? member7.getMstaId() : 0;
                User member8 = owner.member;
                String s = member8 != null ? member8.getPassword() : null;
                if (s == null) {
                    member = owner.member;
                    if (member != null) {
                        s = member.getGoogleUserId();
                    }
                    else {
                        s = null;
                    }
                    if (s == null) {
                        s = str;
                    }
                }
                // The last argument, 1, is the only difference from the default branch, which
                // passes 3.
                chatViewModel2.updateChatSettings(s, mstaId4, mstaId5, mstaId6, 1);
                return unit;
            // Any kind other than 0, 1 and 2 ends here and calls updateChatSettings with 3.
            default:
                groupMemberOptionsSheet.dismissedWithChange = true;
                ChatViewModel chatViewModel3 = groupMemberOptionsSheet.getMemberViewModel();
                User member9 = owner.member;
                int mstaId7 = member9 != null ? member9.getMstaId() : 0;
                ChatGroup role3 = owner.role;
                int mstaId8 = role3 != null ? role3.getMstaId() : 0;
                User member10 = owner.memberRole;
                int mstaId9 = member10 != null ? member10.getMstaId() : 0;
                User member11 = owner.member;
                String s2 = member11 != null ? member11.getPassword() : null;
                if (s2 == null) {
                    User member12 = owner.member;
                    if (member12 != null) {
                        s2 = member12.getGoogleUserId();
                    }
                    if (s2 == null) {
                        s2 = str;
                    }
                }
                chatViewModel3.updateChatSettings(s2, mstaId7, mstaId8, mstaId9, 3);
                return unit;
        }
    }
}
