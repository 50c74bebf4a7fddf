/*
 * Observer that sends each Resource2 update to one of four callbacks by its status, and wraps
 * non-401 errors in ApiException.
 */
package com.welvilor.foxtrot.api

import androidx.lifecycle.Observer

abstract class ResourceObserver<T> : Observer<Resource2<T>>
{
	override fun onChanged(resource: Resource2<T>)
	{
		resource?.let {
			when (resource.status)
			{
				Status.SUCCESS -> onSuccess(resource.data, resource.message)
				Status.ERROR   ->
				{
					if (resource.statusCode == 401)
					{
						onUnauthorized()
					}
					else
					{
						// The no-connection text is passed through as is, since it is not JSON;
						// any other message is parsed for its errorText.
						onError(ApiException(if (resource.message == "Please check your internet connection") resource.message
											 else ErrorMessageParser(resource.message).getErrorText(), resource.statusCode))
					}
				}
				Status.LOADING -> onLoading()
			}
		}
	}

	abstract fun onSuccess(data: T?, message: String?)

	abstract fun onError(error: ApiException)

	abstract fun onUnauthorized()

	abstract fun onLoading()
}
