package com.selnodex.ui.internal.store

/**
 * What the flow's view model reduces: UI actions and the results handlers dispatch back.
 */
sealed class Message {
    object FlowEntered : Message()
    object FlowExited : Message()

    /** Closes a navigator: it stays among the closing entries until [NavigatorLeft]. */
    class CloseNavigator(internal val navId: String) : Message()
    class NavigatorLeft(internal val navId: String) : Message()

    /** Asks the app to close the flow. */
    object CloseFlow : Message()
    object CloseNotified : Message()

    class Purchase(internal val productId: String) : Message()
    class PurchaseFinished(internal val productId: String, internal val purchased: Boolean) : Message()

    class SetStateValue(internal val key: String, internal val value: Any?) : Message()

    class TextResolved(internal val key: String, internal val text: String?) : Message()
    class DataLoaded(internal val url: String, internal val data: ByteArray?) : Message()
    object FocusLost : Message()
}
