/*
 * Sets up a sample host for the library: it builds a two-screen, two-navigator configuration,
 * attaches a listener that prints each callback and shows the flow "example" as the activity's
 * whole content. The navigator "overlay" (order 1) sits above "main" (order 0), so its screen
 * "offer" covers "home". Nothing is read back from the flow. What the library does with the
 * configuration is decided in SelnodexFlowInternal and FlowViewModel.
 */
package com.selnodex.ui.example

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.SelnodexUI.FlowConfiguration
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Action
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Asset
import com.selnodex.ui.SelnodexUI.FlowConfiguration.Element.DateTimePicker

/**
 * The host app's part: shows a flow of two navigators and prints what its listener hears.
 */
class ExampleActivity : ComponentActivity() {

    /**
     * "offer" has a rounded shape with radius 24 and blur radius 1. Its font has no resources, so
     * the "serif" family at weight 700 applies. Through backActionToMessage, its system-back list
     * becomes Message.Purchase("premium") and then CloseNavigator for the navigator it runs for.
     */
    private val configuration = FlowConfiguration(
        screens = FlowConfiguration.Screens(
            mapOf(
                "home" to FlowConfiguration.Screen(
                    background = Asset.Composite(Asset.Gradient(listOf(0xFF3F51B5, 0xFF00BCD4))),
                    elements = listOf(DateTimePicker("appointment", DateTimePicker.Style.Dialog)),
                ),
                "offer" to FlowConfiguration.Screen(
                    background = Asset.Composite(Asset.Filling.Local("example_image")),
                    shape = FlowConfiguration.Shape.Rounded(24f),
                    blurRadius = 1f,
                    elements = listOf(
                        DateTimePicker("reminder", DateTimePicker.Style.Inline, font = Asset.Font(emptyList(), "serif", weight = 700)),
                    ),
                    onSystemBack = listOf(Action.Purchase("premium"), Action.Back),
                ),
            ),
        ),
        navigators = mapOf(
            "main" to FlowConfiguration.NavigatorConfig(order = 0, startScreen = "home", onSystemBack = listOf(Action.Close)),
            "overlay" to FlowConfiguration.NavigatorConfig(order = 1, startScreen = "offer"),
        ),
    )

    /**
     * Each callback only prints, so the flow keeps running whatever it reports.
     */
    private val listener = object : SelnodexUI.EventListener {
        // Returning true keeps system back in the flow instead of passing it on to the host.
        override fun onBackPressed(context: Context): Boolean = true.also { println("listener: back pressed") }

        override fun onCloseRequested(context: Context) = println("listener: close requested")

        override fun onPurchaseFinished(context: Context, productId: String, purchased: Boolean) =
            println("listener: purchase of $productId finished, purchased=$purchased")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the flow key, configuration and listener are passed, so observer mode stays off and
        // no extra effect handlers are added.
        setContent { SelnodexUI.Flow("example", configuration, listener) }
    }
}
