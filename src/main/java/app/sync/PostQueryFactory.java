/*
 * Supplies a new PageLoader2 on each invoke from the captured repository, $topNum and
 * $notCategoryGroup, with $r8$classId choosing the int flag passed second.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class PostQueryFactory implements Function0 {
  public final int $r8$classId;
  public final String $notCategoryGroup;
  public final FavoriteRepository this$0;
  public final int $topNum;

  /**
   * i5 becomes $topNum and i6 the branch selector.
   */
  public PostQueryFactory(int i5, int i6, FavoriteRepository favoriteRepository, String str) {
    this.$r8$classId = i6;
    this.this$0 = favoriteRepository;
    this.$notCategoryGroup = str;
    this.$topNum = i5;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Branch 0 passes flag 1, and any other $r8$classId passes 0.
    switch (this.$r8$classId) {
      case 0:
        return new PageLoader2(this.$topNum, 1, this.this$0, this.$notCategoryGroup);
      default:
        return new PageLoader2(this.$topNum, 0, this.this$0, this.$notCategoryGroup);
    }
  }
}
