/*
 * Twelve error actions for PostViewModel2 share one suspend-lambda class taking three arguments: a
 * flow collector, the thrown Throwable and a continuation. invoke builds a fresh instance for the
 * current id, stores the Throwable in L$0 and runs invokeSuspend at once. Instances are built
 * directly in invoke rather than through create. invokeSuspend copies the Throwable's message into
 * posts. Depending on the id, it also sets itemData, isLoading or state to LoadState.Error, or
 * leaves every state holder alone. No variant suspends.
 */
package app.viewmodel;

import app.api.LoadState;

public final class MessageErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Maps ids to effects. Id 0 writes the message and itemData. Ids 1, 7, 8, 10 and default write
     * the message and isLoading. Id 2 writes isLoading, then the message. Ids 4, 5 and 6 write the
     * message and state. Ids 3 and 9 write only the message.
     */
    public final int $r8$classId;
    /**
     * Set by invoke on the new instance just before invokeSuspend reads it. getMessage may return
     * null, and in that case posts receives null.
     */
    public Throwable L$0;
    public final PostViewModel2 viewModel;

    public MessageErrorHandler(PostViewModel2 postViewModel2, kotlin.coroutines.Continuation continuation, int classId) {
        super(3, continuation);
        this.$r8$classId = classId;
        this.viewModel = postViewModel2;
    }

    /**
     * Each call makes its own instance, so two failures handled one after another never share an
     * L$0. The collector argument is not used. Any id above 10 is built as 11 and takes the
     * default branch.
     */
    @Override
    public final Object invoke(Object value, Object p1, Object p2) {
        int i = this.$r8$classId;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) value;
        Throwable th = (Throwable) p1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        switch (i) {
            case 0:
                MessageErrorHandler messageErrorHandler = new MessageErrorHandler(this.viewModel, continuation, 0);
                messageErrorHandler.L$0 = th;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                messageErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                MessageErrorHandler messageErrorHandler2 = new MessageErrorHandler(this.viewModel, continuation, 1);
                messageErrorHandler2.L$0 = th;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                messageErrorHandler2.invokeSuspend(unit2);
                return unit2;
            case 2:
                MessageErrorHandler messageErrorHandler3 = new MessageErrorHandler(this.viewModel, continuation, 2);
                messageErrorHandler3.L$0 = th;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                messageErrorHandler3.invokeSuspend(unit3);
                return unit3;
            case 3:
                MessageErrorHandler messageErrorHandler4 = new MessageErrorHandler(this.viewModel, continuation, 3);
                messageErrorHandler4.L$0 = th;
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                messageErrorHandler4.invokeSuspend(unit4);
                return unit4;
            case 4:
                MessageErrorHandler messageErrorHandler5 = new MessageErrorHandler(this.viewModel, continuation, 4);
                messageErrorHandler5.L$0 = th;
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                messageErrorHandler5.invokeSuspend(unit5);
                return unit5;
            case 5:
                MessageErrorHandler messageErrorHandler6 = new MessageErrorHandler(this.viewModel, continuation, 5);
                messageErrorHandler6.L$0 = th;
                kotlin.Unit unit6 = kotlin.Unit.INSTANCE;
                messageErrorHandler6.invokeSuspend(unit6);
                return unit6;
            case 6:
                MessageErrorHandler messageErrorHandler7 = new MessageErrorHandler(this.viewModel, continuation, 6);
                messageErrorHandler7.L$0 = th;
                kotlin.Unit unit7 = kotlin.Unit.INSTANCE;
                messageErrorHandler7.invokeSuspend(unit7);
                return unit7;
            case 7:
                MessageErrorHandler messageErrorHandler8 = new MessageErrorHandler(this.viewModel, continuation, 7);
                messageErrorHandler8.L$0 = th;
                kotlin.Unit unit8 = kotlin.Unit.INSTANCE;
                messageErrorHandler8.invokeSuspend(unit8);
                return unit8;
            case 8:
                MessageErrorHandler messageErrorHandler9 = new MessageErrorHandler(this.viewModel, continuation, 8);
                messageErrorHandler9.L$0 = th;
                kotlin.Unit unit9 = kotlin.Unit.INSTANCE;
                messageErrorHandler9.invokeSuspend(unit9);
                return unit9;
            case 9:
                MessageErrorHandler messageErrorHandler10 = new MessageErrorHandler(this.viewModel, continuation, 9);
                messageErrorHandler10.L$0 = th;
                kotlin.Unit unit10 = kotlin.Unit.INSTANCE;
                messageErrorHandler10.invokeSuspend(unit10);
                return unit10;
            case 10:
                MessageErrorHandler messageErrorHandler11 = new MessageErrorHandler(this.viewModel, continuation, 10);
                messageErrorHandler11.L$0 = th;
                kotlin.Unit unit11 = kotlin.Unit.INSTANCE;
                messageErrorHandler11.invokeSuspend(unit11);
                return unit11;
            default:
                MessageErrorHandler messageErrorHandler12 = new MessageErrorHandler(this.viewModel, continuation, 11);
                messageErrorHandler12.L$0 = th;
                kotlin.Unit unit12 = kotlin.Unit.INSTANCE;
                messageErrorHandler12.invokeSuspend(unit12);
                return unit12;
        }
    }

    /**
     * Runs on the collecting coroutine's thread. The LiveData setValue calls therefore rely on the
     * flow being collected on the main thread.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        switch (this.$r8$classId) {
            case 0:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.itemData.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.isLoading.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            // Publishes Error before updating posts. An observer reacting to isLoading in this
            // case still sees the old posts value at that moment. The other branches set the
            // message first.
            case 2:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.isLoading.setValue(LoadState.Error);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                return kotlin.Unit.INSTANCE;
            // Only the message changes. Any Loading value set earlier on a state holder stays in
            // place after this failure.
            case 3:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.state.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            case 5:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.state.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            case 6:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.state.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            case 7:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.isLoading.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            case 8:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.isLoading.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            // Same as id 3: the message is recorded and no state holder is touched.
            case 9:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                return kotlin.Unit.INSTANCE;
            case 10:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.isLoading.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(value);
                this.viewModel.posts.setValue(this.L$0.getMessage());
                this.viewModel.isLoading.setValue(LoadState.Error);
                return kotlin.Unit.INSTANCE;
        }
    }
}
