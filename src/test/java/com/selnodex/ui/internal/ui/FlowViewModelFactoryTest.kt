/*
 * Checks the effect handlers that FlowViewModelFactory gives a FlowViewModel. JsEffectHandler
 * comes first, there are eleven handlers without extras, and any extras come after them. Extras
 * are built from the model's own viewModelScope and are cancelled with it when the store clears. A
 * null extras result adds nothing, and the factory refuses other ViewModel classes.
 */
package com.selnodex.ui.internal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.selnodex.ui.internal.script.StateHandler
import com.selnodex.ui.internal.store.Effect
import com.selnodex.ui.internal.store.JsEffectHandler
import com.selnodex.ui.internal.store.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowViewModelFactoryTest {
    private fun factory(extra: (CoroutineScope) -> List<(Effect, (Message) -> Unit) -> Unit>?) =
        FlowViewModelFactory(FlowViewModelArgs("flow", false, null, StateHandler(), null, null, extra))

    @Test
    fun defaultHandlersThenExtrasShareOneScopeClosedOnClear() {
        val seen = mutableListOf<Effect>()
        var scope: CoroutineScope? = null
        val store = ViewModelStore()
        // The extras builder records the scope it is handed and returns one handler that collects
        // every effect.
        val vm = ViewModelProvider(store, factory { scope = it; listOf({ e, _ -> seen += e }) })[FlowViewModel::class.java]
        assertEquals(12, vm.effectHandlers.size)
        assertTrue(vm.effectHandlers.first() is JsEffectHandler)
        vm.dispatch(Message.FlowEntered)
        // FlowEntered yields Analytics.FlowEntered, and only that effect reaches the extra
        // handler.
        assertEquals(listOf<Effect>(Effect.Analytics.FlowEntered), seen)
        assertSame(vm.viewModelScope, scope)
        store.clear()
        assertFalse(scope!!.isActive)
    }

    @Test
    fun nullExtrasMeanNoneAndUnknownClassThrows() {
        val factory = factory { null }
        assertEquals(11, factory.create(FlowViewModel::class.java).effectHandlers.size)
        assertThrows(IllegalArgumentException::class.java) { factory.create(Other::class.java) }
    }

    class Other : ViewModel()
}
