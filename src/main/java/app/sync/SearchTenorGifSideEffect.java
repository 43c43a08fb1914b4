/*
 * Suspend lambda that stores one GIF in the history table. It builds a GifsHistory from the
 * captured id, url, query and source strings plus the fixed tag "TENOR", then writes it through
 * the queryFactory DAO in a blocking Room transaction and returns Unit.
 */
package app.sync;

import app.post.dao.QueryFactory;
import app.model.GifsHistory;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SearchTenorGifSideEffect extends SuspendLambda implements Function2 {
  public final String $gifId;
  public final String $query;
  public final String $source;
  public final String $url;
  public final LocalDataRepository this$0;

  /**
   * Arguments arrive as gifId, url, query, source; create passes them back in the same order, so
   * each copy stores the same values.
   */
  public SearchTenorGifSideEffect(LocalDataRepository localDataRepository, String str, String str2, String str3, String str4, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.this$0 = localDataRepository;
    this.$gifId = str;
    this.$url = str2;
    this.$query = str3;
    this.$source = str4;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new SearchTenorGifSideEffect(this.this$0, this.$gifId, this.$url, this.$query, this.$source, continuation);
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // The result of invokeSuspend is dropped and Unit is returned.
    SearchTenorGifSideEffect searchTenorGifSideEffect = (SearchTenorGifSideEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    searchTenorGifSideEffect.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the resumed value carries a failure, before anything is written.
    kotlin.ResultKt.throwOnFailure(obj);
    QueryFactory queryFactory = this.this$0.database.queryFactory();
    String str = this.$query;
    String str2 = this.$source;
    String str3 = this.$gifId;
    String str4 = this.$url;
    // Argument order is gifId, url, query, source and then the tag, which differs from the order
    // of the locals above.
    GifsHistory gifsHistory = new GifsHistory(str3, str4, str, str2, "TENOR");
    // The calling thread waits until the write finishes; false and true request a writable
    // connection inside a transaction.
    androidx.room.util.DBUtil.performBlocking(queryFactory.db, false, true, new androidx.lifecycle.k1_2(21, queryFactory, gifsHistory));
    return Unit.INSTANCE;
  }
}
