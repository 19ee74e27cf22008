package com.selnodex.ui.internal.ui;

import android.app.Activity;

import com.selnodex.ui.internal.listeners.ContextAwareEventListener;
import com.selnodex.ui.internal.store.AnalyticsEffectHandler;
import com.selnodex.ui.internal.store.ConfigEffectHandler;
import com.selnodex.ui.internal.store.DataLoadingEffectHandler;
import com.selnodex.ui.internal.store.Effect;
import com.selnodex.ui.internal.store.EffectHandler;
import com.selnodex.ui.internal.store.EventDispatcherEffectHandler;
import com.selnodex.ui.internal.store.FocusLossVerifier;
import com.selnodex.ui.internal.store.JsEffectHandler;
import com.selnodex.ui.internal.store.ListenerEffectHandler;
import com.selnodex.ui.internal.store.ObserverModeEffectHandler;
import com.selnodex.ui.internal.store.PurchaseEffectHandler;
import com.selnodex.ui.internal.store.TimerCallbackScheduler;
import com.selnodex.ui.internal.store.TimerEffectHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.ad2;
import unnamed.dc2;
import unnamed.kp1;
import unnamed.m33;
import unnamed.m50;
import unnamed.n50;
import unnamed.px0;
import unnamed.qf6;
import unnamed.qo2;
import unnamed.r21;
import unnamed.rg0;
import unnamed.st0;
import unnamed.t21;
import unnamed.uo1;
import unnamed.wo1;
import unnamed.x40;

public final class FlowViewModelKt {
    /**
     * Returns the fixed default handlers followed by any extra handlers from the args factory, in
     * that order.
     */
    static final List<EffectHandler> buildEffectHandlers(final FlowViewModel flowViewModel, final FlowViewModelArgs args) {
        x40 closeable;
        flowViewModel.getClass();

        // Lookup and creation share one lock, so concurrent callers get the same scope under
        // JOB_KEY. That scope is registered as a closeable, and the view model closes it when
        // cleared.
        synchronized (qf6.R) {
            closeable = (x40) flowViewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (closeable == null) {
                // Falls back to an empty context when no main dispatcher is available
                rg0 mainImmediateDispatcher = r21.a;
                try {
                    st0 mainDispatcher = px0.a;
                    mainImmediateDispatcher = qo2.a.f;
                } catch (m33 | IllegalStateException unused) {
                }
                closeable = new x40(mainImmediateDispatcher.plus(dc2.j()));
                flowViewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", closeable);
            }
        }

        // Reads the view model's provider on every call, so a provider set later is still seen.
        // Returns null while none is set.
        final class ActivityProvider extends ad2 implements uo1 {
            final FlowViewModel vm;

            public ActivityProvider(FlowViewModel viewModel) {
                super(0);
                this.vm = viewModel;
            }

            @Override // unnamed.uo1
            public final Activity invoke() {
                uo1 activityProvider = vm.getActivityProvider();
                if (activityProvider != null) {
                    return (Activity) activityProvider.invoke();
                }
                return null;
            }
        }

        // Reads the listener at call time instead of capturing it when the handlers are built.
        final class ContextAwareListenerProvider extends ad2 implements uo1 {
            final FlowViewModel vm;

            public ContextAwareListenerProvider(FlowViewModel viewModel) {
                super(0);
                this.vm = viewModel;
            }

            @Override // unnamed.uo1
            public final ContextAwareEventListener invoke() {
                return vm.getContextAwareListener$selnodex_ui_release();
            }
        }

        // Every handler that takes closeable shares the single view-model scope created above.
        List<EffectHandler> defaultHandlers = qf6.G(new EffectHandler[]{
                new JsEffectHandler(closeable, args.getStateHandler()),
                new PurchaseEffectHandler(closeable, args.getFlowKey(), new ActivityProvider(flowViewModel), new ContextAwareListenerProvider(flowViewModel)),
                new ObserverModeEffectHandler(closeable, args.getFlowKey()),
                new DataLoadingEffectHandler(closeable, args.getFlowKey(), args.getMediaFetchService()),
                new ListenerEffectHandler(new ContextAwareListenerProvider(flowViewModel)),
                new EventDispatcherEffectHandler(flowViewModel.getEventDispatcher()),
                new ConfigEffectHandler(args.getTextResolver()),
                new AnalyticsEffectHandler(args.getFlowKey()),
                new TimerEffectHandler(args.getCacheRepository()),
                new TimerCallbackScheduler(closeable),
                new FocusLossVerifier(closeable)
        });
        List<EffectHandler> wrappedExtraHandlers;
        wo1 extraFactory = args.getExtraEffectHandlerFactory();
        if (extraFactory != null) {
            // A null result from the factory is treated like having no factory, which means no
            // extra handlers.
            List<kp1> nullIfEmpty = (List<kp1>) extraFactory.invoke(closeable);
            if (nullIfEmpty != null) {
                List<kp1> rawHandlers = nullIfEmpty;
                ArrayList mapped = new ArrayList<>(n50.X(rawHandlers, 10));
                wrappedExtraHandlers = mapped;
                for (kp1 handlerFn : rawHandlers) {
                    // Adapts each two-argument function to EffectHandler, with effect and dispatch
                    // null-checked before forwarding.
                    EffectHandler anObject = new EffectHandler() {
                        @Override // com.selnodex.ui.internal.store.EffectHandler
                        public final void handle(Effect effect, wo1 dispatch) {
                            effect.getClass();
                            dispatch.getClass();
                            handlerFn.invoke(effect, dispatch);
                        }
                    };
                    mapped.add(anObject);
                }
            } else {
                wrappedExtraHandlers = t21.a;
            }
        } else {
            wrappedExtraHandlers = t21.a;
        }

        // Extras are appended after the defaults, and the order of each list is kept.
        return m50.p0(defaultHandlers, wrappedExtraHandlers);
    }
}
