/*
 * Keeps the suspended state of a UserListSyncJob.load call, with the LoadType in L$0, an
 * AnimeResponse in L$1, an int local in I$0, the resume point in label and the resumed value.
 */
package app.sync;

import app.model.AnimeResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.LoadType;

public final class LoadUserListContinuation extends ContinuationImpl {
  public LoadType L$0;
  public AnimeResponse L$1;
  public int I$0;
  public int label;
  public Object result;
  public final UserListSyncJob this$0;

  public LoadUserListContinuation(UserListSyncJob userListSyncJob, kotlin.coroutines.Continuation continuation) { super(continuation); this$0 = userListSyncJob; }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resumption, so the null argument is covered by saved state.
    this.label |= Integer.MIN_VALUE;
    return this$0.load(null, this);
  }
}
