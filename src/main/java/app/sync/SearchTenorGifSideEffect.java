package app.sync;

import app.post.dao.QueryFactory;
import app.model.GifsHistory;
import gl.Function2;
import rl.CoroutineScope;
import sk.Unit;
import yk.SuspendLambda;

/**
 * Suspend block that records a GIF in the history table with source tag "TENOR".
 */
public final class SearchTenorGifSideEffect extends SuspendLambda implements Function2 {
  public final String $gifId;
  public final String $query;
  public final String $source;
  public final String $url;
  public final LocalDataRepository this$0;

  /**
   * Constructor order is gifId, url, query, source; create must pass them in the same order.
   */
  public SearchTenorGifSideEffect(LocalDataRepository localDataRepository, String str, String str2, String str3, String str4, wk.Continuation continuation) {
    super(2, continuation);
    this.this$0 = localDataRepository;
    this.$gifId = str;
    this.$url = str2;
    this.$query = str3;
    this.$source = str4;
  }

  @Override
  public final wk.Continuation create(Object obj, wk.Continuation continuation) {
    return new SearchTenorGifSideEffect(this.this$0, this.$gifId, this.$url, this.$query, this.$source, continuation);
  }

  @Override // gl.Function2
  public final Object invoke(Object obj, Object obj2) {
    SearchTenorGifSideEffect searchTenorGifSideEffect = (SearchTenorGifSideEffect) create((CoroutineScope) obj, (wk.Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    searchTenorGifSideEffect.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    sk.a_2.e(obj);
    QueryFactory queryFactory = this.this$0.database.queryFactory();
    String str = this.$query;
    String str2 = this.$source;
    String str3 = this.$gifId;
    String str4 = this.$url;
    // GifsHistory takes id, url, query, source, then the provider tag, which differs from the
    // constructor order here.
    GifsHistory gifsHistory = new GifsHistory(str3, str4, str, str2, "TENOR");
    // The insert runs through the queryFactory database with the same flag pair used elsewhere for
    // writes.
    kc.a_2.r(queryFactory.db, false, true, new androidx.lifecycle.k1_2(21, queryFactory, gifsHistory));
    return Unit.INSTANCE;
  }
}
