// Stand-in for the app-store billing service: it always answers that the product was not purchased.
package com.selnodex.ui.internal.billing

import android.app.Activity

internal object Billing {
    @Suppress("RedundantSuspendModifier", "UNUSED_PARAMETER")
    suspend fun purchase(activity: Activity, productId: String): Boolean = false
}
