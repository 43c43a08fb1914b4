/*
 * A two-argument suspend lambda run once per emitted response. invoke calls create, which makes a
 * fresh copy for the same variant with the value stored in response, then runs that copy's body
 * synchronously with Unit and returns Unit. Variant 0 checks statusCode and any other variant
 * checks status; both treat only exactly 200 as success.
 */
package app.viewmodel;

import app.api.LoadState;
import app.model.Library;
import app.model.LibraryResponse;
import app.model.PersonDetailsResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collects the ProductListViewModel responses: variant 0 handles a
 * LibraryResponse, the other variant a PersonDetailsResponse.
 */
public final class ResultHandler extends SuspendLambda implements Function2 {
    /**
     * Set by create for the new copy and cast in the body. It must be a LibraryResponse for
     * variant 0 and a PersonDetailsResponse otherwise.
     */
    public Object response;
    public final int variant;
    public final ProductListViewModel viewModel;

    public ResultHandler(ProductListViewModel productListViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = productListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    ResultHandler resultHandler = new ResultHandler(viewModel, continuation, 0);
                    resultHandler.response = obj;
                    return resultHandler;
                }
            default:
                {
                    // Any non-zero variant, including negative ones, is rebuilt as 1.
                    ResultHandler resultHandler = new ResultHandler(viewModel, continuation, 1);
                    resultHandler.response = obj;
                    return resultHandler;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (variant) {
            case 0:
                {
                    ResultHandler resultHandler = (ResultHandler) create(obj, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    resultHandler.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ResultHandler resultHandler = (ResultHandler) create(obj, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    resultHandler.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                {
                    ProductListViewModel model = viewModel;
                    androidx.lifecycle.MutableLiveData state = model.favoritesState;
                    LibraryResponse libraryResponse = (LibraryResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer statusCode = libraryResponse.getStatusCode();
                    // Null is tested first so unboxing cannot throw. For example, a statusCode of
                    // 200 succeeds, while 400 or a missing code writes the message and marks
                    // favoritesState as Error.
                    if (statusCode == null || statusCode.intValue() != 200) {
                        model.errorMessage.setValue(libraryResponse.getMessage());
                        state.setValue(LoadState.Error);
                    } else {
                        androidx.lifecycle.MutableLiveData favorites = model.favorites;
                        Library library = libraryResponse.getData();
                        // A 200 response without data still counts as success, with favorites
                        // cleared to null. Favorites are set before the state so observers of
                        // Success see them.
                        favorites.setValue(library != null ? library.getFavorite() : null);
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProductListViewModel model = viewModel;
                    androidx.lifecycle.MutableLiveData state = model.personDetailsState;
                    PersonDetailsResponse personDetailsResponse = (PersonDetailsResponse) response;
                    ResultKt.throwOnFailure(obj);
                    Integer status = personDetailsResponse.getStatus();
                    // Unlike variant 0, a failure here writes no errorMessage, so any message
                    // stored earlier stays in place.
                    if (status == null || status.intValue() != 200) {
                        state.setValue(LoadState.Error);
                    } else {
                        // Details are published before personDetailsState becomes Success, so
                        // observers of that state read the new data.
                        model.personDetails.setValue(personDetailsResponse.getData());
                        state.setValue(LoadState.Success);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
