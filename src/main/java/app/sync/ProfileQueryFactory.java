/*
 * Supplies a paging object on each invoke from the captured repository, $maxResults and $sorts.
 * $r8$classId 1 gives a StringPagedFetcher; other values give a StringContent.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class ProfileQueryFactory implements Function0 {
  public final int $r8$classId;
  public final String $sorts;
  public final FavoriteRepository this$0;
  public final int $maxResults;

  /**
   * i5 is stored as $maxResults and i6 as the branch selector.
   */
  public ProfileQueryFactory(int i5, int i6, FavoriteRepository favoriteRepository, String str) {
    this.$r8$classId = i6;
    this.this$0 = favoriteRepository;
    this.$maxResults = i5;
    this.$sorts = str;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Branch 0 builds StringContent with flag 0, and values other than 0 or 1 use flag 1.
    switch (this.$r8$classId) {
      case 0:
        return new StringContent(this.$maxResults, 0, this.this$0, this.$sorts);
      case 1:
        return new StringPagedFetcher(this.this$0, this.$maxResults, this.$sorts);
      default:
        return new StringContent(this.$maxResults, 1, this.this$0, this.$sorts);
    }
  }
}
