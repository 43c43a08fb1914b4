/*
 * Stores one fetched page of support tickets in the app database. On REFRESH it clears the tickets
 * key and the cached tickets for the mediator's ticketsLoadType and status, then saves the next
 * key. It tags each ticket with ticketsLoadType before inserting the page. invoke copies the
 * captured state into a fresh instance through create and runs it with Unit.
 */
package com.calmenex.animeista.data.repositories;

import androidx.paging.LoadType;

import app.model.RemoteKeys;
import app.model.SupportTicket;
import app.model.SupportTicketsResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

final class TicketsListRemoteMediatorLoadLambda extends SuspendLambda
        implements Function1<Continuation<? super Unit>, Object> {
    int label;
    private final LoadType loadType;
    private final SupportRepository.TicketsListRemoteMediator mediator;
    private final int loadKey;
    private final SupportTicketsResponse response;

    TicketsListRemoteMediatorLoadLambda(LoadType loadType,
            SupportRepository.TicketsListRemoteMediator mediator, int loadKey,
            SupportTicketsResponse response, Continuation<?> completion) {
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
        // Both clears run only on REFRESH; other load types keep the existing rows and key. The
        // ticket clear is scoped by the mediator's ticketsLoadType and status.
        if (loadType == LoadType.REFRESH) {
            mediator.appDatabase.remoteKeysDao().clearByLabel("label_support_tickets");
            mediator.appDatabase.supportTicketDao()
                    .clearByLabel(mediator.ticketsLoadType, mediator.status);
        }

        // The stored key is loadKey plus 25. For example, key 0 saves 25, and key 25 saves 50.
        mediator.appDatabase.remoteKeysDao().insertOrReplace(
                new RemoteKeys(
                        "label_support_tickets",
                        loadKey + 25
                )
        );

        // Each ticket is set to the same ticketsLoadType value that a later refresh passes to
        // clearByLabel, before any row is written.
        for (SupportTicket ticket : response.getData()) {
            ticket.setLabel(mediator.ticketsLoadType);
        }

        // The whole tagged page is inserted in one call, and the block then returns Unit.
        mediator.appDatabase.supportTicketDao().insertRange(response.getData());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        TicketsListRemoteMediatorLoadLambda loadLambda = new TicketsListRemoteMediatorLoadLambda(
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
        return ((TicketsListRemoteMediatorLoadLambda) (Object) create(completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
