/*
 * Suspend lambda that runs one blocking Room operation on the repository's database and returns
 * Unit. A $r8$classId of 0 runs RemoteConfigQuery(20) against the database behind the queryFactory
 * DAO. Any other value runs RemoteConfigQuery(18) against the database behind the animeDao. The
 * CoroutineScope receiver is only used for the cast in invoke and is not otherwise read.
 */
package app.sync;

import app.post.dao.RemoteConfigQuery;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshAnimeSideEffect extends SuspendLambda implements Function2 {
  public final int $r8$classId;
  public final LocalDataRepository $repository;

  public RefreshAnimeSideEffect(int i5, LocalDataRepository localDataRepository, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.$r8$classId = i5;
    this.$repository = localDataRepository;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    switch (this.$r8$classId) {
      case 0:
        return new RefreshAnimeSideEffect(0, this.$repository, continuation);
      default:
        return new RefreshAnimeSideEffect(1, this.$repository, continuation);
    }
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // Both branches drop the result of invokeSuspend and return Unit.
    switch (this.$r8$classId) {
      case 0:
        RefreshAnimeSideEffect refreshAnimeSideEffect = (RefreshAnimeSideEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshAnimeSideEffect.invokeSuspend(unit);
        return unit;
      default:
        RefreshAnimeSideEffect refreshAnimeSideEffect2 = (RefreshAnimeSideEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        refreshAnimeSideEffect2.invokeSuspend(unit2);
        return unit2;
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.$r8$classId) {
      case 0:
        // Rethrows if the resumed value carries a failure, so no write happens after a failed
        // resume.
        kotlin.ResultKt.throwOnFailure(obj);
        // performBlocking holds the calling thread until the block finishes; false and true
        // request a writable connection inside a transaction.
        androidx.room.util.DBUtil.performBlocking(this.$repository.database.queryFactory().db, false, true, new RemoteConfigQuery(20));
        return Unit.INSTANCE;
      default:
        kotlin.ResultKt.throwOnFailure(obj);
        // Same pattern as branch 0, but on the animeDao's database with a different query block.
        androidx.room.util.DBUtil.performBlocking(this.$repository.database.animeDao().db, false, true, new RemoteConfigQuery(18));
        return Unit.INSTANCE;
    }
  }
}
