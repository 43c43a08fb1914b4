package app.sync

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the new group icon ([type] 0) or wallpaper (any other [type]) to the server,
 * stores the returned value in the local database when the response carries group data,
 * and emits the response.
 */
private suspend fun FlowCollector<Any?>.submitPage(
    self: ActiveGroup,
    type: Int,
    rows: Int,
    totalNumberOfPages: Int,
    filterList: km.v_2,
    name: String,
) {
    val resp = when (type) {
        0 -> self.api.groupApi.changeGroupIcon(rows, totalNumberOfPages, filterList, name)
        else -> self.api.groupApi.changeGroupWallpaper(rows, totalNumberOfPages, filterList, name)
    }
    if (resp.data != null) {
        val dao = self.database.contentCache()
        val group = resp.data
        // Only the field matching the request is written back; type 0 stores an empty string when
        // icon is absent, while any other type passes wallpaper through even if null.
        if (type == 0) {
            dao.updateIcon(group?.icon ?: "", totalNumberOfPages)
        } else {
            dao.updateWallpaper(group?.wallpaper, totalNumberOfPages)
        }
    }
    // The response is emitted whether or not it carried data, so collectors see failures too.
    emit(resp)
}
