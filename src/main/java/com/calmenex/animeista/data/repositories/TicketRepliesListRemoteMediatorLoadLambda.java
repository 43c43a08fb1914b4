/*
 * Writes one fetched page of ticket replies to the app database. On REFRESH it first drops the
 * stored replies key, then saves the next key and inserts the page's replies. The load type,
 * mediator, key and response are fixed at construction, and invoke copies them into a fresh
 * instance through create before running it with Unit.
 */
package com.calmenex.animeista.data.repositories;

import androidx.paging.LoadType;

import app.model.RemoteKeys;
import app.model.SupportTicketRepliesResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

final class TicketRepliesListRemoteMediatorLoadLambda extends SuspendLambda
        implements Function1<Continuation<? super Unit>, Object> {
    int label;
    private final LoadType loadType;
    private final SupportRepository.TicketRepliesListRemoteMediator mediator;
    private final int loadKey;
    private final SupportTicketRepliesResponse response;

    TicketRepliesListRemoteMediatorLoadLambda(LoadType loadType,
            SupportRepository.TicketRepliesListRemoteMediator mediator, int loadKey,
            SupportTicketRepliesResponse response, Continuation<?> completion) {
        super(1, (Continuation<Object>) completion);
        this.loadType = loadType;
        this.mediator = mediator;
        this.loadKey = loadKey;
        this.response = response;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        // Only a refresh clears the old key; other load types leave it and rely on insertOrReplace
        // below. Reply rows themselves are not cleared in this block.
        if (loadType == LoadType.REFRESH) {
            mediator.appDatabase.remoteKeysDao().clearByLabel("label_support_ticket_replies");
        }

        // The saved key is loadKey plus 25. For example, a page loaded with key 0 stores 25, and a
        // later page loaded with 25 stores 50.
        mediator.appDatabase.remoteKeysDao().insertOrReplace(
                new RemoteKeys(
                        "label_support_ticket_replies",
                        loadKey + 25
                )
        );

        // Replies are inserted in the order the response returns them. The block then finishes
        // with Unit as its result.
        mediator.appDatabase.supportTicketReplyDao().insertRange(response.getData());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        TicketRepliesListRemoteMediatorLoadLambda loadLambda = new TicketRepliesListRemoteMediatorLoadLambda(
                loadType,
                mediator,
                loadKey,
                response,
                completion
        );
        return (Continuation) loadLambda;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        return ((TicketRepliesListRemoteMediatorLoadLambda) (Object) create(completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
