package com.selnodex.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.selnodex.ui.internal.store.Effect
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.ui.SelnodexFlowInternal
import kotlinx.coroutines.CoroutineScope

/**
 * The library's start: [Flow] shows a configured flow of screens.
 */
object SelnodexUI {

    /**
     * What the host app hears from a flow.
     */
    interface EventListener {
        /** Return false to pass system back on to the host. */
        fun onBackPressed(context: Context): Boolean
        fun onCloseRequested(context: Context)
        fun onPurchaseFinished(context: Context, productId: String, purchased: Boolean)
    }

    /**
     * Shows the flow [flowKey] of [configuration]. In observer mode the host app makes purchases
     * itself. [extraEffectHandlers] get the flow's scope and give handlers run after the default ones.
     */
    @Composable
    fun Flow(
        flowKey: String,
        configuration: FlowConfiguration,
        listener: EventListener?,
        isObserverMode: Boolean = false,
        extraEffectHandlers: ((CoroutineScope) -> List<(Effect, (Message) -> Unit) -> Unit>?)? = null,
    ) = SelnodexFlowInternal(flowKey, configuration, listener, isObserverMode, extraEffectHandlers)

    class FlowConfiguration(
        internal val screens: Screens,
        internal val navigators: Map<String, NavigatorConfig>,
    ) {
        class Screens(internal val screens: Map<String, Screen>)

        /** A layer of the flow: higher [order] lies above and is asked first on system back. */
        class NavigatorConfig(
            internal val order: Int,
            internal val startScreen: String,
            internal val onSystemBack: List<Action>? = null,
        )

        class Screen(
            internal val background: Asset.Composite<*>? = null,
            internal val shape: Shape = Shape.Rectangle,
            internal val blurRadius: Float = 0f,
            internal val elements: List<Element> = emptyList(),
            internal val onSystemBack: List<Action>? = null,
        )

        sealed class Shape {
            object Rectangle : Shape()
            class Rounded(internal val radius: Float) : Shape()
            object Oval : Shape()
        }

        sealed class Action {
            /** Closes the navigator it is run for. */
            object Back : Action()
            /** Asks the host app to close the flow. */
            object Close : Action()
            class Purchase(internal val productId: String) : Action()
        }

        sealed class Element {
            class DateTimePicker(
                internal val stateKey: String,
                internal val style: Style = Style.Dialog,
                internal val min: Long? = null,
                internal val max: Long? = null,
                internal val font: Asset.Font? = null,
            ) : Element() {
                enum class Style { Dialog, Inline }
            }
        }

        sealed class Asset {
            /** A font: the first of [resources] that is a font resource, else the family [familyName]. */
            class Font(
                internal val resources: List<String>,
                internal val familyName: String,
                internal val weight: Int = 400,
                internal val isItalic: Boolean = false,
            ) : Asset()

            /** A background fill. */
            class Composite<T : Asset>(internal val fill: T) : Asset()

            /** A vertical linear gradient through [colors] (ARGB). */
            class Gradient(internal val colors: List<Long>) : Asset()

            sealed class Filling : Asset() {
                /** A drawable resource of the host app, by name. */
                class Local(internal val name: String) : Filling()
            }
        }
    }
}
