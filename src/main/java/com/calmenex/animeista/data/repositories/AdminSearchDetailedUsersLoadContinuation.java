package com.calmenex.animeista.data.repositories;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of the suspending load while it is paused, and re-enters load when it resumes.
 */
final class AdminSearchDetailedUsersLoadContinuation extends ContinuationImpl {
    // State saved across suspension points of load
    int savedInt;
    Object savedObject;
    int label;
    Object result;
    final SupportRepository.AdminSearchDetailedUsersPagingSource source;

    AdminSearchDetailedUsersLoadContinuation(SupportRepository.AdminSearchDetailedUsersPagingSource source,
            Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this call as a resumption of load
        this.label |= Integer.MIN_VALUE;
        return source.load(null, this);
    }
}
