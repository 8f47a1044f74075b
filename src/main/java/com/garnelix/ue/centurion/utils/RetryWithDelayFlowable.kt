/*
 * RxJava retryWhen handler. Each upstream error triggers a resubscription after a fixed delay, up
 * to maxRetries times in total, after which the error passes through.
 */
package com.garnelix.ue.centurion.utils

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import org.reactivestreams.Publisher

open class RetryWithDelayFlowable(private val maxRetries: Int, private val retryDelayMillis: Long) : Function<Flowable<out Throwable>, Publisher<*>>
{
  /**
   * The count is shared by every subscription using this instance and is never reset.
   */
  private var retryCount = 0

  override fun apply(attempts: Flowable<out Throwable>): Publisher<*>
  {
    return attempts.flatMap { throwable: Throwable ->
      if (retryCount < maxRetries)
      {
        // onRetry receives the zero-based attempt number, and returning false stops retrying. For
        // example, with maxRetries 3, errors one to three are retried and the fourth fails.
        if (onRetry(retryCount++, throwable))
        {
          // The timer's single emission tells retryWhen to resubscribe.
          Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
        }
        else
        {
          Flowable.error(throwable)
        }
      }
      else Flowable.error(throwable)
    }
  }

  open fun onRetry(count: Int, throwable: Throwable) = true
}
