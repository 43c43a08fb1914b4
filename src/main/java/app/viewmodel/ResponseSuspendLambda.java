/*
 * Two-argument suspend lambda that takes an API response and publishes it into the
 * StatisticsViewModel's LiveData fields. The caseIndex fixes the expected response type and the
 * target fields. invoke casts the response, create stores it in a fresh copy's response field, and
 * invokeSuspend reads it back. Most cases treat a status of exactly 200 as success and store the
 * payload before setting the matching load state to Success. Otherwise they publish a message or
 * status and set Error. Case 2 skips the status check, and case 5 touches only rangeState.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.api.LoadState;
import app.model.JikanMangaResponse;
import app.model.Library;
import app.model.LibraryResponse;
import app.model.MangaDetailsResponse;
import app.model.MangaUserRatingResponse;
import app.model.TopicImagesResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResponseSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Written only by create on the copy it returns, and read by invokeSuspend. It stays null on
     * an instance that was never produced by create, so invoking invokeSuspend directly on such an
     * instance would fail at the first getter.
     */
    public Object response;
    public final int caseIndex;
    public final StatisticsViewModel viewModel;

    public ResponseSuspendLambda(StatisticsViewModel viewModel, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                ResponseSuspendLambda lambda = new ResponseSuspendLambda(this.viewModel, continuation, 0);
                lambda.response = value;
                return lambda;
            }
            case 1: {
                ResponseSuspendLambda lambda = new ResponseSuspendLambda(this.viewModel, continuation, 1);
                lambda.response = value;
                return lambda;
            }
            case 2: {
                ResponseSuspendLambda lambda = new ResponseSuspendLambda(this.viewModel, continuation, 2);
                lambda.response = value;
                return lambda;
            }
            case 3: {
                ResponseSuspendLambda lambda = new ResponseSuspendLambda(this.viewModel, continuation, 3);
                lambda.response = value;
                return lambda;
            }
            case 4: {
                ResponseSuspendLambda lambda = new ResponseSuspendLambda(this.viewModel, continuation, 4);
                lambda.response = value;
                return lambda;
            }
            case 5: {
                ResponseSuspendLambda lambda = new ResponseSuspendLambda(this.viewModel, continuation, 5);
                lambda.response = value;
                return lambda;
            }
            default: {
                ResponseSuspendLambda lambda = new ResponseSuspendLambda(this.viewModel, continuation, 6);
                lambda.response = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.caseIndex) {
            case 0: {
                ResponseSuspendLambda lambda = (ResponseSuspendLambda) create((LibraryResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                // The body runs immediately on the copy, and Unit is returned regardless of its
                // outcome.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ResponseSuspendLambda lambda = (ResponseSuspendLambda) create((MangaDetailsResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ResponseSuspendLambda lambda = (ResponseSuspendLambda) create((JikanMangaResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ResponseSuspendLambda lambda = (ResponseSuspendLambda) create((TopicImagesResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ResponseSuspendLambda lambda = (ResponseSuspendLambda) create((LibraryResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ResponseSuspendLambda lambda = (ResponseSuspendLambda) create((LibraryResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ResponseSuspendLambda lambda = (ResponseSuspendLambda) create((MangaUserRatingResponse) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Success for cases 0, 1, 3, 4, 5 and the default needs a non-null status equal to 200.
        // Example: a LibraryResponse with statusCode 404 in case 0 posts its message to
        // sendMediaState and sets notesState to Error. A null statusCode takes the same path.
        switch (this.caseIndex) {
            case 0: {
                StatisticsViewModel statisticsViewModel = this.viewModel;
                MutableLiveData notesState = statisticsViewModel.notesState;
                LibraryResponse libraryResponse = (LibraryResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer statusCode = libraryResponse.getStatusCode();
                if (statusCode == null || statusCode.intValue() != 200) {
                    statisticsViewModel.sendMediaState.setValue(libraryResponse.getMessage());
                    notesState.setValue(LoadState.Error);
                } else {
                    MutableLiveData archiveState = statisticsViewModel.archiveState;
                    Library data = libraryResponse.getData();
                    // A 200 response with no data still counts as success. In that case
                    // archiveState receives null rather than keeping its old value.
                    archiveState.setValue(data != null ? data.getFavorite() : null);
                    // Set after the payload, so an observer reacting to Success finds archiveState
                    // already updated.
                    notesState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StatisticsViewModel statisticsViewModel = this.viewModel;
                MutableLiveData statsState = statisticsViewModel.statsState;
                MangaDetailsResponse mangaDetailsResponse = (MangaDetailsResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = mangaDetailsResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    // Publishes the failing status itself, which may be null, rather than a
                    // message. Case 3 does the same.
                    statisticsViewModel.membersState.setValue(mangaDetailsResponse.getStatus());
                    statsState.setValue(LoadState.Error);
                } else {
                    statisticsViewModel.exportState.setValue(mangaDetailsResponse.getData());
                    statsState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                JikanMangaResponse jikanMangaResponse = (JikanMangaResponse) this.response;
                ResultKt.throwOnFailure(result);
                // No status check and no load-state change. Whatever getData returns, null
                // included, replaces summaryState.
                this.viewModel.summaryState.setValue(jikanMangaResponse.getData());
                return Unit.INSTANCE;
            }
            case 3: {
                StatisticsViewModel statisticsViewModel = this.viewModel;
                // Case 1 also drives statsState, so whichever of the two responses is handled last
                // decides its final value.
                MutableLiveData statsState = statisticsViewModel.statsState;
                TopicImagesResponse topicImagesResponse = (TopicImagesResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = topicImagesResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    statisticsViewModel.membersState.setValue(topicImagesResponse.getStatus());
                    statsState.setValue(LoadState.Error);
                } else {
                    statisticsViewModel.countsState.setValue(topicImagesResponse.getData());
                    statsState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                StatisticsViewModel statisticsViewModel = this.viewModel;
                MutableLiveData rangeState = statisticsViewModel.rangeState;
                LibraryResponse libraryResponse = (LibraryResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer statusCode = libraryResponse.getStatusCode();
                if (statusCode == null || statusCode.intValue() != 200) {
                    statisticsViewModel.sendMediaState.setValue(libraryResponse.getMessage());
                    rangeState.setValue(LoadState.Error);
                } else {
                    MutableLiveData errorState = statisticsViewModel.errorState;
                    Library data = libraryResponse.getData();
                    // Same flow as case 0, but the list goes to errorState and the outcome to
                    // rangeState.
                    errorState.setValue(data != null ? data.getMyMangaList() : null);
                    rangeState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MutableLiveData rangeState = this.viewModel.rangeState;
                LibraryResponse libraryResponse = (LibraryResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer statusCode = libraryResponse.getStatusCode();
                // Only the outcome is recorded. No payload or message is published, even on
                // failure.
                if (statusCode == null || statusCode.intValue() != 200) {
                    rangeState.setValue(LoadState.Error);
                } else {
                    rangeState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
            default: {
                StatisticsViewModel statisticsViewModel = this.viewModel;
                MutableLiveData trendState = statisticsViewModel.trendState;
                MangaUserRatingResponse mangaUserRatingResponse = (MangaUserRatingResponse) this.response;
                ResultKt.throwOnFailure(result);
                Integer status = mangaUserRatingResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    statisticsViewModel.sendMediaState.setValue(mangaUserRatingResponse.getMessage());
                    trendState.setValue(LoadState.Error);
                } else {
                    // The rating payload is stored before trendState becomes Success. A failure
                    // instead posts the response message to sendMediaState.
                    statisticsViewModel.activeState.setValue(mangaUserRatingResponse.getData());
                    trendState.setValue(LoadState.Success);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
