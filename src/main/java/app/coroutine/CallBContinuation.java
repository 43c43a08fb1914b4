/*
 * Holds the resume state for callB. invokeSuspend records the result, marks label, and calls
 * owner.callB again with this continuation and a zero argument.
 */
package app.coroutine;

import coroutines.SuspendContinuation;
import flow.FlowState;

/*
 * Generated continuation for suspend function callB.
 */
public final class CallBContinuation extends SuspendContinuation {
	/**
	 * This class never reads or writes this field itself.
	 */
	public FlowState flow;

	public Object result;
	public int label;

	public final ContinuationOwner owner;

	public CallBContinuation(ContinuationOwner owner, SuspendContinuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 1 << 31;
		return owner.callB(null, 0, this);
	}
}
