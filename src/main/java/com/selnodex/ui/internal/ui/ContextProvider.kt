/*
 * Wraps a fixed Context as a no-argument function that returns it unchanged.
 */
package com.selnodex.ui.internal.ui

import android.content.Context

internal class ContextProvider(
    private val context: Context,
) : () -> Context {

    override fun invoke(): Context = context
}
