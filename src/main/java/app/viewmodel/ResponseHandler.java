/*
 * Turns network responses into schedule view model state. Each case id picks the response type,
 * which LiveData fields receive the data or error, and which load state is set. invoke casts its
 * argument to the type for that id, and create stores it in response on a fresh copy.
 * invokeSuspend then reads it back, checks the status code where one is used, and writes to the
 * view model's MutableLiveData fields. Most cases treat a status of exactly 200 as success; id 3
 * publishes without any check, and id 5 only sets a load state.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.AnimeDetailsResponse;
import app.model.AnimeUserRatingResponse;
import app.model.JikanMangaResponse;
import app.model.Library;
import app.model.LibraryResponse;
import app.model.TopicImagesResponse;

/**
 * A two-argument suspend lambda whose behaviour is chosen by caseId. The constructed instance is a
 * template, and create makes the copy that actually handles a response.
 */
public final class ResponseHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by create on the new copy and read by invokeSuspend. On the template instance it
     * stays null.
     */
    public Object response;
    /**
     * Shared by every copy, so all results for a given view model land in the same LiveData
     * fields.
     */
    public final ScheduleViewModel viewModel;
    public final int caseId;

    public ResponseHandler(ScheduleViewModel scheduleViewModel, kotlin.coroutines.Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.viewModel = scheduleViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The incoming response is kept on the copy, not on the template, so a later run does not
        // overwrite an earlier one. An id outside 0 to 5 becomes 6.
        switch (this.caseId) {
            case 0:
                ResponseHandler responseHandler = new ResponseHandler(this.viewModel, continuation, 0);
                responseHandler.response = obj;
                return responseHandler;
            case 1:
                ResponseHandler responseHandler2 = new ResponseHandler(this.viewModel, continuation, 1);
                responseHandler2.response = obj;
                return responseHandler2;
            case 2:
                ResponseHandler responseHandler3 = new ResponseHandler(this.viewModel, continuation, 2);
                responseHandler3.response = obj;
                return responseHandler3;
            case 3:
                ResponseHandler responseHandler4 = new ResponseHandler(this.viewModel, continuation, 3);
                responseHandler4.response = obj;
                return responseHandler4;
            case 4:
                ResponseHandler responseHandler5 = new ResponseHandler(this.viewModel, continuation, 4);
                responseHandler5.response = obj;
                return responseHandler5;
            case 5:
                ResponseHandler responseHandler6 = new ResponseHandler(this.viewModel, continuation, 5);
                responseHandler6.response = obj;
                return responseHandler6;
            default:
                ResponseHandler responseHandler7 = new ResponseHandler(this.viewModel, continuation, 6);
                responseHandler7.response = obj;
                return responseHandler7;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts to the type the id expects. Ids 0, 4 and 5 take LibraryResponse, 1
        // TopicImagesResponse, 2 AnimeDetailsResponse, 3 JikanMangaResponse, and any other id
        // AnimeUserRatingResponse. A wrong type throws ClassCastException before any LiveData
        // changes.
        switch (this.caseId) {
            case 0:
                return ((ResponseHandler) create((LibraryResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((ResponseHandler) create((TopicImagesResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((ResponseHandler) create((AnimeDetailsResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((ResponseHandler) create((JikanMangaResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((ResponseHandler) create((LibraryResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((ResponseHandler) create((LibraryResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((ResponseHandler) create((AnimeUserRatingResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    // Publishes the response data or error for the case id and sets the matching load state.
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                // The load state is looked up before throwOnFailure runs, but nothing is written
                // until the status has been checked.
                androidx.lifecycle.MutableLiveData libraryState = this.viewModel.libraryLoadState;
                LibraryResponse libraryResponse = (LibraryResponse) this.response;
                kotlin.ResultKt.throwOnFailure(obj);
                Integer statusCode = libraryResponse.getStatusCode();
                // Only an exact 200 counts as success. A null code or any other value, such as 201
                // or 404, publishes the message and sets Error.
                if (statusCode == null || statusCode.intValue() != 200) {
                    this.viewModel.errorMessage.setValue(libraryResponse.getMessage());
                    libraryState.setValue(LoadState.Error);
                } else {
                    Library library = libraryResponse.getData();
                    // A 200 with null data still counts as Success, and myAnimeList is set to
                    // null.
                    this.viewModel.myAnimeList.setValue(library != null ? library.getFavorite() : null);
                    libraryState.setValue(LoadState.Success);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Ids 1 and 2 share detailsLoadState, so whichever response is handled last
                // decides the value observers see.
                androidx.lifecycle.MutableLiveData topicImagesState = this.viewModel.detailsLoadState;
                TopicImagesResponse topicImagesResponse = (TopicImagesResponse) this.response;
                kotlin.ResultKt.throwOnFailure(obj);
                Integer status = topicImagesResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    // On failure the status itself, possibly null, goes to errorCode; errorMessage
                    // is left unchanged.
                    this.viewModel.errorCode.setValue(topicImagesResponse.getStatus());
                    topicImagesState.setValue(LoadState.Error);
                } else {
                    this.viewModel.topicImages.setValue(topicImagesResponse.getData());
                    topicImagesState.setValue(LoadState.Success);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.lifecycle.MutableLiveData animeDetailsState = this.viewModel.detailsLoadState;
                AnimeDetailsResponse animeDetailsResponse = (AnimeDetailsResponse) this.response;
                kotlin.ResultKt.throwOnFailure(obj);
                Integer status2 = animeDetailsResponse.getStatus();
                if (status2 == null || status2.intValue() != 200) {
                    this.viewModel.errorCode.setValue(animeDetailsResponse.getStatus());
                    animeDetailsState.setValue(LoadState.Error);
                } else {
                    this.viewModel.animeDetails.setValue(animeDetailsResponse.getData());
                    animeDetailsState.setValue(LoadState.Success);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                // No status check and no load state: the data is published even if the request
                // failed, and a failure does not show up in any load state.
                JikanMangaResponse jikanMangaResponse = (JikanMangaResponse) this.response;
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.mangaData.setValue(jikanMangaResponse.getData());
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.lifecycle.MutableLiveData favoriteState = this.viewModel.favoriteLoadState;
                LibraryResponse libraryResponse2 = (LibraryResponse) this.response;
                kotlin.ResultKt.throwOnFailure(obj);
                Integer statusCode2 = libraryResponse2.getStatusCode();
                if (statusCode2 == null || statusCode2.intValue() != 200) {
                    this.viewModel.errorMessage.setValue(libraryResponse2.getMessage());
                    favoriteState.setValue(LoadState.Error);
                } else {
                    Library library2 = libraryResponse2.getData();
                    // This case fills isFavorite from getMyAnimeList, while id 0 fills myAnimeList
                    // from getFavorite.
                    this.viewModel.isFavorite.setValue(library2 != null ? library2.getMyAnimeList() : null);
                    favoriteState.setValue(LoadState.Success);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                // Shares favoriteLoadState with id 4 but writes neither data nor an error message.
                // Only the state tells observers the outcome.
                androidx.lifecycle.MutableLiveData favoriteUpdateState = this.viewModel.favoriteLoadState;
                LibraryResponse libraryResponse3 = (LibraryResponse) this.response;
                kotlin.ResultKt.throwOnFailure(obj);
                Integer statusCode3 = libraryResponse3.getStatusCode();
                if (statusCode3 == null || statusCode3.intValue() != 200) {
                    favoriteUpdateState.setValue(LoadState.Error);
                } else {
                    favoriteUpdateState.setValue(LoadState.Success);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Reached for id 6 and for any id that create mapped to 6.
                androidx.lifecycle.MutableLiveData userRatingState = this.viewModel.userRatingLoadState;
                AnimeUserRatingResponse animeUserRatingResponse = (AnimeUserRatingResponse) this.response;
                kotlin.ResultKt.throwOnFailure(obj);
                Integer status3 = animeUserRatingResponse.getStatus();
                if (status3 == null || status3.intValue() != 200) {
                    this.viewModel.errorMessage.setValue(animeUserRatingResponse.getMessage());
                    userRatingState.setValue(LoadState.Error);
                } else {
                    // As in the other checked cases, the data is published before the state, so
                    // observers reacting to Success can already read userRating.
                    this.viewModel.userRating.setValue(animeUserRatingResponse.getData());
                    userRatingState.setValue(LoadState.Success);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
