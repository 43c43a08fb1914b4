package app.viewmodel;

import app.api.LoadState;
import gl.p_2;
import sk.a_2;
import sk.w_2;
import ul.j_2;
import wk.c_2;
import yk.i_2;

/**
 * This marks the start of a media view model load. Variant 0 sets loadState to Loading, and any
 * other variant sets refreshState.
 */
public final class LoadingStateLambda extends i_2 implements p_2 {
    public final int variant;
    public final MediaViewModel viewModel;

    public LoadingStateLambda(MediaViewModel mediaViewModel, c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = mediaViewModel;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        switch (this.variant) {
            case 0:
                return new LoadingStateLambda(this.viewModel, continuation, 0);
            default:
                return new LoadingStateLambda(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object collectorArg, Object continuationArg) {
        int variant = this.variant;
        j_2 collector = (j_2) collectorArg;
        c_2 continuation = (c_2) continuationArg;
        switch (variant) {
            case 0: {
                LoadingStateLambda lambda = (LoadingStateLambda) create(collector, continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadingStateLambda lambda = (LoadingStateLambda) create(collector, continuation);
                w_2 unit = w_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Loading is only set here; Success or Error is written elsewhere.
        switch (this.variant) {
            case 0:
                a_2.e(result);
                this.viewModel.loadState.j(LoadState.Loading);
                return w_2.a;
            default:
                a_2.e(result);
                this.viewModel.refreshState.j(LoadState.Loading);
                return w_2.a;
        }
    }
}
