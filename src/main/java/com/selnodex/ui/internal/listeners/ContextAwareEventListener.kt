package com.selnodex.ui.internal.listeners

import android.content.Context
import com.selnodex.ui.SelnodexUI

/** The app's listener with the context it is told with. */
internal class ContextAwareEventListener(
    listener: SelnodexUI.EventListener,
    val context: Context,
) : SelnodexUI.EventListener by listener
