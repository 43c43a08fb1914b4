/*
 * Supplies a new RestNotificationLoader on each invoke from the captured repository, $sourceIds,
 * $query and $type, with $r8$classId choosing the trailing int flag.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class TrackQueryFactory implements Function0 {
  public final int $r8$classId;
  public final String $query;
  public final FavoriteRepository this$0;
  public final int $sourceIds;
  public final int $type;

  /**
   * i5 is stored as $sourceIds, i6 as $type and i7 as the branch selector.
   */
  public TrackQueryFactory(int i5, FavoriteRepository favoriteRepository, String str, int i6, int i7) {
    this.$r8$classId = i7;
    this.this$0 = favoriteRepository;
    this.$sourceIds = i5;
    this.$type = i6;
    this.$query = str;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // $r8$classId maps 0 to flag 2, 1 to flag 0 and anything else to flag 1, so for example
    // classId 5 gives flag 1.
    switch (this.$r8$classId) {
      case 0:
        return new RestNotificationLoader(this.$sourceIds, this.this$0, this.$query, this.$type, 2);
      case 1:
        return new RestNotificationLoader(this.$sourceIds, this.this$0, this.$query, this.$type, 0);
      default:
        return new RestNotificationLoader(this.$sourceIds, this.this$0, this.$query, this.$type, 1);
    }
  }
}
