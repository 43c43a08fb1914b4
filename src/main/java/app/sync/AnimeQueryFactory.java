/*
 * Supplies a new SearchPagingSource5 on each invoke, built from the captured repository, $mid,
 * $notCategoryGroup and $topNum, with $r8$classId choosing the int flag passed second.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class AnimeQueryFactory implements Function0 {
  public final int $r8$classId;
  public final String $notCategoryGroup;
  public final FavoriteRepository this$0;
  public final String $topNum;
  public final int $mid;

  /**
   * The first int becomes $mid and the second selects the branch, so argument order differs from
   * field order.
   */
  public AnimeQueryFactory(int i5, int i6, FavoriteRepository favoriteRepository, String str, String str2) {
    this.$r8$classId = i6;
    this.this$0 = favoriteRepository;
    this.$notCategoryGroup = str;
    this.$topNum = str2;
    this.$mid = i5;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Branch 0 passes flag 1 and any other value passes 0; for example classId 2 gives flag 0.
    switch (this.$r8$classId) {
      case 0:
        return new SearchPagingSource5(this.$mid, 1, this.this$0, this.$notCategoryGroup, this.$topNum);
      default:
        return new SearchPagingSource5(this.$mid, 0, this.this$0, this.$notCategoryGroup, this.$topNum);
    }
  }
}
