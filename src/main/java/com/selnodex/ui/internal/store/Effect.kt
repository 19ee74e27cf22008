/*
 * Effects are plain data. FlowViewModel.dispatch hands every effect to every handler, and each
 * handler returns early on kinds it does not take. So the link on each class names the one handler
 * that acts on it. Objects are used for effects that carry no data.
 */
package com.selnodex.ui.internal.store

/**
 * What a reduced message asks of the effect handlers; each handler takes one kind.
 */
sealed class Effect {
    /** [JsEffectHandler] */
    class SetStateValue(internal val key: String, internal val value: Any?) : Effect()

    /** [PurchaseEffectHandler] */
    class Purchase(internal val productId: String) : Effect()

    /** [ObserverModeEffectHandler] */
    class ObserverModePurchase(internal val productId: String) : Effect()

    /** [DataLoadingEffectHandler] */
    class LoadData(internal val url: String) : Effect()

    /** [ListenerEffectHandler] */
    sealed class NotifyListener : Effect() {
        /**
         * A single object with no data, so ListenerEffectHandler can match it by equality.
         */
        object Close : NotifyListener()
        /**
         * Carries the product and its result on to the app listener.
         */
        class PurchaseFinished(internal val productId: String, internal val purchased: Boolean) : NotifyListener()
    }

    /** [EventDispatcherEffectHandler] */
    class SendUiEvent internal constructor(internal val event: UiEvent) : Effect()

    /** [ConfigEffectHandler] */
    class ResolveText(internal val key: String) : Effect()

    /** [AnalyticsEffectHandler] */
    sealed class Analytics : Effect() {
        /**
         * AnalyticsEffectHandler tells these two objects apart by equality alone.
         */
        object FlowEntered : Analytics()
        object FlowExited : Analytics()
    }

    /** [TimerEffectHandler] */
    class StartTimer(internal val key: String, internal val durationMs: Long) : Effect()

    /** [TimerCallbackScheduler] */
    class ScheduleMessage(internal val delayMs: Long, internal val message: Message) : Effect()

    /** [FocusLossVerifier] */
    class VerifyFocusLoss(internal val hasFocus: () -> Boolean) : Effect()
}
