/*
 * Assembles the effect handlers for one flow view model. It first gets or creates the view model's
 * coroutine scope under a shared lock. It then builds a fixed list of built-in handlers, most of
 * which take that scope or the flow key. Finally it appends any handlers produced by an optional
 * factory in the arguments, each wrapped so that a two-argument function fits the EffectHandler
 * interface. Built-in handlers come first in the result and extra ones follow in factory order.
 */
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

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.ViewModelScopeLock;

public final class FlowViewModelKt {
    static final List<EffectHandler> buildEffectHandlers(final FlowViewModel flowViewModel, final FlowViewModelArgs args) {
        CloseableCoroutineScope closeable;
        flowViewModel.getClass();

        // The closeable is looked up by this key first, so a scope already stored under it is
        // reused. Only when none exists is a new scope created and registered, which means it is
        // closed together with the view model. Holding the lock stops two callers from each
        // registering a scope.
        synchronized (ViewModelScopeLock.LOCK) {
            closeable = (CloseableCoroutineScope) flowViewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (closeable == null) {
                // Falls back to an empty context when no main dispatcher is available
                CoroutineContext mainImmediateDispatcher = EmptyCoroutineContext.INSTANCE;
                try {
                    // If no main dispatcher is available this throws, and the catch keeps the
                    // empty context, so coroutines in the scope fall back to the default
                    // dispatcher.
                    mainImmediateDispatcher = Dispatchers.getMain().getImmediate();
                } catch (NotImplementedError | IllegalStateException unused) {
                }
                // SupervisorJob keeps one failing child coroutine from cancelling the other
                // coroutines started in this scope.
                closeable = new CloseableCoroutineScope(mainImmediateDispatcher.plus(SupervisorKt.SupervisorJob(null)));
                flowViewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", closeable);
            }
        }

        // Resolves the activity on each call through the view model's current provider and returns
        // null when no provider is set. The purchase handler therefore gets whatever activity is
        // attached when it asks, not one captured here.
        final class ActivityProvider extends Lambda implements Function0 {
            final FlowViewModel vm;

            public ActivityProvider(FlowViewModel viewModel) {
                super(0);
                this.vm = viewModel;
            }

            @Override
            public final Activity invoke() {
                Function0 activityProvider = vm.getActivityProvider();
                if (activityProvider != null) {
                    return (Activity) activityProvider.invoke();
                }
                return null;
            }
        }

        // Reads the listener on every invocation rather than once, so later changes to the view
        // model's listener are seen. Separate instances go to the purchase and listener handlers.
        final class ContextAwareListenerProvider extends Lambda implements Function0 {
            final FlowViewModel vm;

            public ContextAwareListenerProvider(FlowViewModel viewModel) {
                super(0);
                this.vm = viewModel;
            }

            @Override
            public final ContextAwareEventListener invoke() {
                return vm.getContextAwareListener$selnodex_ui_release();
            }
        }

        // The six handlers given closeable all share the same scope instance. The list order here
        // is kept in the returned list.
        List<EffectHandler> defaultHandlers = CollectionsKt.listOf(new EffectHandler[]{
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
        Function1 extraFactory = args.getExtraEffectHandlerFactory();
        if (extraFactory != null) {
            // The factory receives the same scope. Its result is cast, without a check, to a list
            // of two-argument functions.
            List<Function2> rawHandlers = (List<Function2>) extraFactory.invoke(closeable);
            if (rawHandlers != null) {
                // The initial capacity is the list's size, or 10 if the value is not a collection.
                ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawHandlers, 10));
                wrappedExtraHandlers = mapped;
                for (Function2 handlerFn : rawHandlers) {
                    mapped.add(new EffectHandler() {
                        @Override // com.selnodex.ui.internal.store.EffectHandler
                        public final void handle(Effect effect, Function1 dispatch) {
                            effect.getClass();
                            dispatch.getClass();
                            // A null effect or dispatch function is rejected before both are
                            // passed on unchanged.
                            handlerFn.invoke(effect, dispatch);
                        }
                    });
                }
            } else {
                // A null result from the factory is treated the same as having no factory at all.
                wrappedExtraHandlers = CollectionsKt.emptyList();
            }
        } else {
            wrappedExtraHandlers = CollectionsKt.emptyList();
        }

        return CollectionsKt.plus(defaultHandlers, wrappedExtraHandlers);
    }
}
