/*
 * Two suspending helpers that wait 300 ms and then ask the chat view model to update the group's
 * info, one as PUBLIC and one as PRIVATE.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun updateGroupInfoPublic(fragment: GroupOptionsFragment) {
        // delay can be cancelled, so a coroutine cancelled during the wait never sends the update.
        delay(300)
    // The ids fall back to 0 when menuHelper or sheetListener is null; the last argument is the
    // password, else the Google user id, else an empty string.
    fragment.getChatViewModel()
            .updateGroupInfo(fragment.menuHelper?.getMstaId() ?: 0,
                    fragment.sheetListener?.getMstaId() ?: 0, "PUBLIC",
                    (fragment.menuHelper?.getPassword()
                            ?: fragment.menuHelper?.getGoogleUserId()
                            ?: ""))
}

suspend fun updateGroupInfoPrivate(fragment: GroupOptionsFragment) {
        delay(300)
    fragment.getChatViewModel()
            .updateGroupInfo(fragment.menuHelper?.getMstaId() ?: 0,
                    fragment.sheetListener?.getMstaId() ?: 0, "PRIVATE",
                    (fragment.menuHelper?.getPassword()
                            ?: fragment.menuHelper?.getGoogleUserId()
                            ?: ""))
}
