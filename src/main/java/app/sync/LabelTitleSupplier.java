/*
 * Suspend lambda that reads one label row by a fixed key through the repository database's
 * labelDao. A $r8$classId of 0 looks up "label_my_anime_list", and any other value looks up
 * "label_favorite_anime".
 */
package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LabelTitleSupplier extends SuspendLambda implements Function1 {
  public final int $r8$classId;
  public final FavoriteRepository this$0;

  public LabelTitleSupplier(FavoriteRepository favoriteRepository, kotlin.coroutines.Continuation continuation, int i5) {
    super(1, continuation);
    this.$r8$classId = i5;
    this.this$0 = favoriteRepository;
  }

  @Override
  public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
    switch (this.$r8$classId) {
      case 0:
        return new LabelTitleSupplier(this.this$0, continuation, 0);
      default:
        return new LabelTitleSupplier(this.this$0, continuation, 1);
    }
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Both branches build a fresh instance through create and run it with Unit, returning the
    // lookup result directly.
    switch (this.$r8$classId) {
      case 0:
        return ((LabelTitleSupplier) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
      default:
        return ((LabelTitleSupplier) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.$r8$classId) {
      case 0:
        // Rethrows if the resumed value carries a failure, before any database access happens.
        kotlin.ResultKt.throwOnFailure(obj);
        return this.this$0.database.labelDao().findByKey("label_my_anime_list");
      default:
        kotlin.ResultKt.throwOnFailure(obj);
        return this.this$0.database.labelDao().findByKey("label_favorite_anime");
    }
  }
}
