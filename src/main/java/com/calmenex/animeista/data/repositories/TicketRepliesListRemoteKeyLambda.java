/*
 * A one-shot suspend block that reads the stored remote key for ticket replies through the
 * mediator's remoteKeysDao. Each invoke makes a fresh copy through create and runs it at once with
 * Unit, so no state carries over from one call to the next.
 */
package com.calmenex.animeista.data.repositories;

import app.model.RemoteKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

final class TicketRepliesListRemoteKeyLambda extends SuspendLambda
        implements Function1<Continuation<? super RemoteKeys>, Object> {
    int label;
    private final SupportRepository.TicketRepliesListRemoteMediator mediator;

    TicketRepliesListRemoteKeyLambda(SupportRepository.TicketRepliesListRemoteMediator mediator,
            Continuation<?> completion) {
        super(1, (Continuation<Object>) completion);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // If the incoming result is a failure, it is rethrown here before the database is touched.
        ResultKt.throwOnFailure(result);
        // The block's result is whatever remoteKeyByLabel returns for this fixed label. Nothing
        // more is read or changed.
        return mediator.appDatabase.remoteKeysDao()
                .remoteKeyByLabel("label_support_ticket_replies");
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        TicketRepliesListRemoteKeyLambda lambda = new TicketRepliesListRemoteKeyLambda(
                mediator,
                completion
        );
        return (Continuation) lambda;
    }

    @Override
    public final Object invoke(Continuation<? super RemoteKeys> completion) {
        return ((TicketRepliesListRemoteKeyLambda) (Object) create(completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
