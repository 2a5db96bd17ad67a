/*
 * Function object that returns the activity's view-model store, read anew on every invoke.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore
{
	override fun invoke(): ViewModelStore
	{
		return this.activity.viewModelStore
	}
}
