/*
 * Holds fifteen variants in one suspend-lambda class; each returns a label flow from the app
 * database or runs a supplied function. classId picks the variant and fixes what type entity must
 * be: a FavoriteRepository, one of several mediators or paging sources, a SyncUseCase, or, for the
 * fallback, any Function0. A call goes through invoke, which calls create to make a fresh copy
 * bound to the caller's continuation. It then runs that copy's invokeSuspend with Unit, whose
 * branch checks the incoming result and returns collectLabel for a fixed key, or the function's
 * value.
 */
package app.sync;

import com.calmenex.animeista.data.cache.AppDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LabelFlowCollector extends SuspendLambda implements Function1 {
    /**
     * Must agree with the runtime type of entity; a mismatch surfaces as a ClassCastException in
     * create or invokeSuspend.
     */
    public final /* synthetic */ int classId;
    /**
     * Either the holder whose database is read or the function run by the fallback variant. create
     * hands the same reference to every copy.
     */
    public final /* synthetic */ Object entity;

    @Override
    public final Continuation create(Continuation continuation) {
        Continuation continuation2;
        switch (classId) {
            case 0:
                continuation2 = new LabelFlowCollector((FavoriteRepository) this.entity, continuation, 0);
                break;
            case 1:
                continuation2 = new LabelFlowCollector((FavoriteRepository) this.entity, continuation, 1);
                break;
            case 2:
                continuation2 = new LabelFlowCollector((CachedPageMediator) this.entity, continuation, 2);
                break;
            case 3:
                continuation2 = new LabelFlowCollector((SearchRemoteMediator) this.entity, continuation, 3);
                break;
            case 4:
                continuation2 = new LabelFlowCollector((FeedRemoteMediator) this.entity, continuation, 4);
                break;
            case 5:
                continuation2 = new LabelFlowCollector((AnimeRemoteMediator) this.entity, continuation, 5);
                break;
            case 6:
                continuation2 = new LabelFlowCollector((RemotePagingSource2) this.entity, continuation, 6);
                break;
            case 7:
                continuation2 = new LabelFlowCollector((FavoriteRepository) this.entity, continuation, 7);
                break;
            case 8:
                continuation2 = new LabelFlowCollector((FavoriteRepository) this.entity, continuation, 8);
                break;
            case 9:
                continuation2 = new LabelFlowCollector((FavoriteRepository) this.entity, continuation, 9);
                break;
            case 10:
                continuation2 = new LabelFlowCollector((FavoriteRepository) this.entity, continuation, 10);
                break;
            case 11:
                continuation2 = new LabelFlowCollector((CachedPageMediator) this.entity, continuation, 11);
                break;
            case 12:
                continuation2 = new LabelFlowCollector((CacheRefreshMediator) this.entity, continuation, 12);
                break;
            case 13:
                continuation2 = new LabelFlowCollector((SyncUseCase) this.entity, continuation, 13);
                break;
            // Any classId outside 0 to 13 becomes 14 in the copy. That copy still takes the
            // default branches of invoke and invokeSuspend.
            default:
                continuation2 = new LabelFlowCollector((Function0) this.entity, continuation, 14);
                break;
        }
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LabelFlowCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (classId) {
            case 0:
                // throwOnFailure rethrows when obj carries a failed Result. With the Unit that
                // invoke passes, it returns normally.
                ResultKt.throwOnFailure(obj);
                // Cases 0, 1, 7, 8, 9 and 10 use the same FavoriteRepository database path and
                // differ only in the label key.
                return ((FavoriteRepository) this.entity).database.labelFlows().collectLabel("label_saved_articles");
            case 1:
                ResultKt.throwOnFailure(obj);
                return ((FavoriteRepository) this.entity).database.labelFlows().collectLabel("label_favorite_characters");
            case 2:
                ResultKt.throwOnFailure(obj);
                // Cases 2 and 3 request the same label key through different holder types.
                return ((CachedPageMediator) this.entity).appDatabase.labelFlows().collectLabel("label_groups");
            case 3:
                ResultKt.throwOnFailure(obj);
                return ((SearchRemoteMediator) this.entity).database.labelFlows().collectLabel("label_groups");
            case 4:
                ResultKt.throwOnFailure(obj);
                // The mediator's database field is cast to AppDatabase here, so it must hold one
                // at runtime. Case 13 does the same with the use case's dataSource.
                return ((AppDatabase) ((FeedRemoteMediator) this.entity).database).labelFlows().collectLabel("label_messages");
            case 5:
                ResultKt.throwOnFailure(obj);
                return ((AnimeRemoteMediator) this.entity).appDatabase.labelFlows().collectLabel("label_comments");
            case 6:
                ResultKt.throwOnFailure(obj);
                return ((RemotePagingSource2) this.entity).appDatabase.labelFlows().collectLabel("label_posts");
            case 7:
                ResultKt.throwOnFailure(obj);
                return ((FavoriteRepository) this.entity).database.labelFlows().collectLabel("label_favorite_companies");
            case 8:
                ResultKt.throwOnFailure(obj);
                return ((FavoriteRepository) this.entity).database.labelFlows().collectLabel("label_events");
            case 9:
                ResultKt.throwOnFailure(obj);
                return ((FavoriteRepository) this.entity).database.labelFlows().collectLabel("label_favorite_people");
            case 10:
                ResultKt.throwOnFailure(obj);
                return ((FavoriteRepository) this.entity).database.labelFlows().collectLabel("label_reviews");
            case 11:
                ResultKt.throwOnFailure(obj);
                return ((CachedPageMediator) this.entity).appDatabase.labelFlows().collectLabel("label_support_ticket_replies");
            case 12:
                ResultKt.throwOnFailure(obj);
                return ((CacheRefreshMediator) this.entity).database.labelFlows().collectLabel("label_support_tickets");
            case 13:
                ResultKt.throwOnFailure(obj);
                return ((AppDatabase) ((SyncUseCase) this.entity).dataSource).labelFlows().collectLabel("label_users_notifications");
            default:
                ResultKt.throwOnFailure(obj);
                // The fallback calls the captured Function0 and returns its value unchanged.
                return ((Function0) this.entity).invoke();
        }
    }

    public /* synthetic */ LabelFlowCollector(Object obj, Continuation continuation, int classId) {
        // An arity of 1 matches Function1, whose single argument is the continuation.
        super(1, continuation);
        this.classId = classId;
        this.entity = obj;
    }
}
