/*
 * Hands out the Activity behind a Context whenever it is called.
 */
package com.selnodex.ui.internal.ui

import android.app.Activity
import android.content.Context
import com.selnodex.ui.internal.utils.getActivityOrNull

internal class ActivityProvider(
    private val context: Context,
) : () -> Activity {

    override fun invoke(): Activity {
        // Throws a NullPointerException when getActivityOrNull returns null.
        return context.getActivityOrNull()!!
    }
}
