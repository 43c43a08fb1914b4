/*
 * Supplies a new ResultPagingSource on each invoke from the captured repository, $page, $limit and
 * $fields, with $r8$classId choosing the trailing int flag.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class ListQueryFactory implements Function0 {
  public final int $r8$classId;
  public final String $fields;
  public final FavoriteRepository this$0;
  public final int $limit;
  public final int $page;

  /**
   * i5 is stored as $page, i6 as $limit and i7 as the branch selector.
   */
  public ListQueryFactory(int i5, FavoriteRepository favoriteRepository, String str, int i6, int i7) {
    this.$r8$classId = i7;
    this.this$0 = favoriteRepository;
    this.$page = i5;
    this.$limit = i6;
    this.$fields = str;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Branch 0 passes trailing flag 1, and every other $r8$classId passes 0.
    switch (this.$r8$classId) {
      case 0:
        return new ResultPagingSource(this.this$0, this.$page, this.$limit, this.$fields, 1);
      default:
        return new ResultPagingSource(this.this$0, this.$page, this.$limit, this.$fields, 0);
    }
  }
}
