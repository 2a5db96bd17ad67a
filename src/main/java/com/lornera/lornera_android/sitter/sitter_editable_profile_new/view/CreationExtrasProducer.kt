/*
 * Supplies view-model creation extras on demand: the given producer's result when one was passed,
 * otherwise the activity's default creation extras.
 */
package com.lornera.lornera_android.sitter.sitter_editable_profile_new.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
private val extrasProducer: (() -> CreationExtras)?,
private val activity: ComponentActivity
) : () -> CreationExtras
{
	override fun invoke(): CreationExtras
	{
		return this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
	}
}
