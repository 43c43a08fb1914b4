package com.calmenex.animeista.data.repositories;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of the suspending tickets mediator load while it is paused, across its
 * suspension points.
 */
final class TicketsListRemoteMediatorLoadContinuation extends ContinuationImpl {
    // State saved across suspension points of load
    int savedInt;
    Object savedObject;
    Object savedObject2;
    int label;
    Object result;
    final SupportRepository.TicketsListRemoteMediator mediator;

    TicketsListRemoteMediatorLoadContinuation(SupportRepository.TicketsListRemoteMediator mediator,
            Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this call as a resumption of load
        this.label |= Integer.MIN_VALUE;
        return mediator.load(null, null, this);
    }
}
