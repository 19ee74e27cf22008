/*
 * One-step coroutine body that moves a ScrollNode by fixed deltas without suspending. invoke uses
 * create to copy the task with a fresh label of 0 and runs invokeSuspend at once, which adds
 * deltaX and deltaY to the node's offsets. Each run adds again, e.g. offsetX 10 with deltaX 5
 * reaches 20 after two invokes. A label other than 0 throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ScrollNode node;
    public final float deltaX;
    public final float deltaY;

    public ScrollTask(ScrollNode node, float deltaX, float deltaY, Continuation completion) {
        super(2, completion);
        this.node = node;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollTask(this.node, this.deltaX, this.deltaY, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ScrollTask) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
        case 0:
            // A failed Result is rethrown here before either offset changes.
            ResultKt.throwOnFailure(result);
            this.node.offsetX += this.deltaX;
            this.node.offsetY += this.deltaY;
            return Unit.INSTANCE;
        default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
