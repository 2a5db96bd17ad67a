/*
 * Function object that returns the activity's default view-model factory, read at each invoke
 * rather than when the object is built.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory
{
	override fun invoke(): ViewModelProvider.Factory
	{
		return this.activity.defaultViewModelProviderFactory
	}
}
