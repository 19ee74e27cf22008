/*
 * One-step coroutine body that stores a packed press offset on an IndicatorNode. invoke copies the
 * task through create with label 0 and runs invokeSuspend at once, which overwrites pressOffset
 * and returns Unit without suspending. Because it assigns rather than adds, repeating it leaves
 * the same value. Any other label means resume came before invoke, and that throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IndicatorUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final IndicatorNode indicator;
    public final long offset;

    public IndicatorUpdateTask(IndicatorNode indicator, long offset, Continuation completion, int label) {
        super(2, completion);
        this.indicator = indicator;
        this.offset = offset;
        this.label = label;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IndicatorUpdateTask(this.indicator, this.offset, completion, 0);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((IndicatorUpdateTask) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
        case 0:
            // A failed Result is rethrown before pressOffset is written.
            ResultKt.throwOnFailure(result);
            this.indicator.pressOffset = this.offset;
            return Unit.INSTANCE;
        default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
