package app.viewmodel;

import app.api.LoadState;
import app.model.AnimeDetailsResponse;
import app.model.AnimeUserRatingResponse;
import app.model.JikanMangaResponse;
import app.model.Library;
import app.model.LibraryResponse;
import app.model.TopicImagesResponse;

/**
 * Result handler for ScheduleViewModel requests; caseId selects which response type is expected
 * and which view model fields receive the outcome.
 */
public final class ResponseHandler extends yk.i_2 implements gl.p_2 {
    /**
     * Holds the response passed to create; invokeSuspend reads and casts it, so it must be set
     * before the handler is started.
     */
    public Object response;
    public final ScheduleViewModel viewModel;
    public final int caseId;

    public ResponseHandler(ScheduleViewModel scheduleViewModel, wk.c_2 continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.viewModel = scheduleViewModel;
    }

    @Override
    public final wk.c_2 create(Object obj, wk.c_2 continuation) {
        // The response is stored on the new instance rather than this one, so each run works on
        // its own value. Ids above 5 are rebuilt as id 6.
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
        // The cast picks the response type for the id: 0, 4 and 5 take LibraryResponse, 1 topic
        // images, 2 anime details, 3 the Jikan manga response, and the rest a user rating
        // response.
        switch (this.caseId) {
            case 0:
                return ((ResponseHandler) create((LibraryResponse) obj, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 1:
                return ((ResponseHandler) create((TopicImagesResponse) obj, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 2:
                return ((ResponseHandler) create((AnimeDetailsResponse) obj, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 3:
                return ((ResponseHandler) create((JikanMangaResponse) obj, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 4:
                return ((ResponseHandler) create((LibraryResponse) obj, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            case 5:
                return ((ResponseHandler) create((LibraryResponse) obj, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
            default:
                return ((ResponseHandler) create((AnimeUserRatingResponse) obj, (wk.c_2) continuation)).invokeSuspend(sk.w_2.a);
        }
    }

    // Publishes the response data or error for the case id and sets the matching load state.
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            // Only a status of exactly 200 counts as success; a null status, or any other code
            // such as 201, is treated as an error.
            case 0:
                androidx.lifecycle.o0 libraryState = this.viewModel.libraryLoadState;
                LibraryResponse libraryResponse = (LibraryResponse) this.response;
                sk.a_2.e(obj);
                Integer statusCode = libraryResponse.getStatusCode();
                if (statusCode == null || statusCode.intValue() != 200) {
                    this.viewModel.errorMessage.j(libraryResponse.getMessage());
                    libraryState.j(LoadState.Error);
                } else {
                    Library library = libraryResponse.getData();
                    // A 200 response with no data still reports Success, but publishes null as the
                    // favorites list.
                    this.viewModel.myAnimeList.j(library != null ? library.getFavorite() : null);
                    libraryState.j(LoadState.Success);
                }
                return sk.w_2.a;
            case 1:
                // Topic images and anime details share detailsLoadState, so whichever finishes
                // last decides what that state shows.
                androidx.lifecycle.o0 topicImagesState = this.viewModel.detailsLoadState;
                TopicImagesResponse topicImagesResponse = (TopicImagesResponse) this.response;
                sk.a_2.e(obj);
                Integer status = topicImagesResponse.getStatus();
                if (status == null || status.intValue() != 200) {
                    // On failure the status itself is published as the error code, which may be
                    // null when the response had no status.
                    this.viewModel.errorCode.j(topicImagesResponse.getStatus());
                    topicImagesState.j(LoadState.Error);
                } else {
                    this.viewModel.topicImages.j(topicImagesResponse.getData());
                    topicImagesState.j(LoadState.Success);
                }
                return sk.w_2.a;
            case 2:
                androidx.lifecycle.o0 animeDetailsState = this.viewModel.detailsLoadState;
                AnimeDetailsResponse animeDetailsResponse = (AnimeDetailsResponse) this.response;
                sk.a_2.e(obj);
                Integer status2 = animeDetailsResponse.getStatus();
                if (status2 == null || status2.intValue() != 200) {
                    this.viewModel.errorCode.j(animeDetailsResponse.getStatus());
                    animeDetailsState.j(LoadState.Error);
                } else {
                    this.viewModel.animeDetails.j(animeDetailsResponse.getData());
                    animeDetailsState.j(LoadState.Success);
                }
                return sk.w_2.a;
            case 3:
                // This case has no status check and no load state: the data, possibly null, is
                // always published.
                JikanMangaResponse jikanMangaResponse = (JikanMangaResponse) this.response;
                sk.a_2.e(obj);
                this.viewModel.mangaData.j(jikanMangaResponse.getData());
                return sk.w_2.a;
            case 4:
                androidx.lifecycle.o0 favoriteState = this.viewModel.favoriteLoadState;
                LibraryResponse libraryResponse2 = (LibraryResponse) this.response;
                sk.a_2.e(obj);
                Integer statusCode2 = libraryResponse2.getStatusCode();
                if (statusCode2 == null || statusCode2.intValue() != 200) {
                    this.viewModel.errorMessage.j(libraryResponse2.getMessage());
                    favoriteState.j(LoadState.Error);
                } else {
                    Library library2 = libraryResponse2.getData();
                    // isFavorite is fed from the library's MyAnimeList entry, not from getFavorite
                    // as in case 0.
                    this.viewModel.isFavorite.j(library2 != null ? library2.getMyAnimeList() : null);
                    favoriteState.j(LoadState.Success);
                }
                return sk.w_2.a;
            // Only the load state changes here; no error message or data is published, so
            // observers learn just success or failure.
            case 5:
                androidx.lifecycle.o0 favoriteUpdateState = this.viewModel.favoriteLoadState;
                LibraryResponse libraryResponse3 = (LibraryResponse) this.response;
                sk.a_2.e(obj);
                Integer statusCode3 = libraryResponse3.getStatusCode();
                if (statusCode3 == null || statusCode3.intValue() != 200) {
                    favoriteUpdateState.j(LoadState.Error);
                } else {
                    favoriteUpdateState.j(LoadState.Success);
                }
                return sk.w_2.a;
            default:
                androidx.lifecycle.o0 userRatingState = this.viewModel.userRatingLoadState;
                AnimeUserRatingResponse animeUserRatingResponse = (AnimeUserRatingResponse) this.response;
                sk.a_2.e(obj);
                Integer status3 = animeUserRatingResponse.getStatus();
                if (status3 == null || status3.intValue() != 200) {
                    this.viewModel.errorMessage.j(animeUserRatingResponse.getMessage());
                    userRatingState.j(LoadState.Error);
                } else {
                    this.viewModel.userRating.j(animeUserRatingResponse.getData());
                    userRatingState.j(LoadState.Success);
                }
                return sk.w_2.a;
        }
    }
}
