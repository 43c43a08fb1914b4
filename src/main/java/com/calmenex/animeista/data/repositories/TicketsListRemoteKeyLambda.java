/*
 * A one-shot suspend block that reads the stored remote key for the support tickets list through
 * the mediator's remoteKeysDao. Each invoke builds a fresh copy through create and runs it
 * immediately with Unit, so repeated calls do not share state.
 */
package com.calmenex.animeista.data.repositories;

import app.model.RemoteKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

final class TicketsListRemoteKeyLambda extends SuspendLambda
        implements Function1<Continuation<? super RemoteKeys>, Object> {
    int label;
    private final SupportRepository.TicketsListRemoteMediator mediator;

    TicketsListRemoteKeyLambda(SupportRepository.TicketsListRemoteMediator mediator,
            Continuation<?> completion) {
        super(1, (Continuation<Object>) completion);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // If the incoming result is a failure, it is rethrown here before any database read.
        ResultKt.throwOnFailure(result);
        // The lookup uses the fixed tickets label, and the returned value becomes the block's
        // result.
        return mediator.appDatabase.remoteKeysDao()
                .remoteKeyByLabel("label_support_tickets");
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        TicketsListRemoteKeyLambda lambda = new TicketsListRemoteKeyLambda(
                mediator,
                completion
        );
        return (Continuation) lambda;
    }

    @Override
    public final Object invoke(Continuation<? super RemoteKeys> completion) {
        return ((TicketsListRemoteKeyLambda) (Object) create(completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
